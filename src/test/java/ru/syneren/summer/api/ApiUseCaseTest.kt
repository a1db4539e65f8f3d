/*
 * Checks ApiUseCase's request, cache and error paths through EchoRequest, a subclass whose HTTP
 * client is a ktor MockEngine that answers every call with one fixed status and body. The test's
 * run helper executes the use case on the default dispatcher and hands back either the result or
 * the exact exception thrown. The tests cover a successful answer stored in the cache, failing
 * statuses turned into exceptions with or without the parser, and the offline case, where the
 * cache stands in for the network and nothing is sent.
 */
package ru.syneren.summer.api

import android.content.Context
import android.net.ConnectivityManager
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.syneren.summer.api.cache.Cache

@RunWith(RobolectricTestRunner::class)
class ApiUseCaseTest {
    private class NotFound : ApiException(404, "not found")

    /** Remembers what the request put, and answers it back. */
    private class MemoryCache : Cache<String, String> {
        /**
         * Public so a test can seed an entry or read back what was stored under the params.
         */
        val values = mutableMapOf<String, String>()
        override fun put(queryParams: String, result: String) { values[queryParams] = result }
        override fun get(queryParams: String): String? = values[queryParams]
    }

    private class EchoRequest(
        override val dependencies: Dependencies,
        override val cache: Cache<String, String>
    ) : ApiUseCase<String, String, String, String>() {
        /**
         * Counts calls to sendRequest, so the offline test can show that no request went out.
         */
        var sent = 0
        override fun toRequestParams(params: String) = params
        override fun toEntity(result: String) = "entity:$result"
        override suspend fun sendRequest(body: String): HttpResponse {
            sent++
            return dependencies.client.request("http://shop.test/$body")
        }
        override suspend fun fetchResult(response: HttpResponse, body: String) = response.readText()
    }

    /**
     * A single instance, so the 404 test can use assertSame to check that the parser's own
     * exception reached the caller.
     */
    private val parsed = NotFound()
    private val parser = object : ApiExceptionsParser {
        override suspend fun parse(response: HttpResponse): ApiException? =
            if (response.status.value == 404) parsed else null
    }

    private fun request(status: HttpStatusCode, body: String, cache: Cache<String, String> = MemoryCache()): EchoRequest {
        val client = HttpClient(MockEngine) {
            // expectSuccess = false lets 4xx and 5xx answers reach the use case and its parser
            // instead of failing inside the client.
            expectSuccess = false
            engine { addHandler { respond(body, status) } }
        }
        val context = RuntimeEnvironment.getApplication()
        return EchoRequest(Dependencies(client, NetworkConnectionChecker(context), parser, Json), cache)
    }

    private fun setOnline(online: Boolean) {
        // The active network's state is switched through its Robolectric shadow, and request()
        // hands the same application context to NetworkConnectionChecker.
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm.activeNetworkInfo).setConnectionStatus(
            if (online) android.net.NetworkInfo.State.CONNECTED else android.net.NetworkInfo.State.DISCONNECTED
        )
    }

    /** The request's own result or exception (await() would hand back a copy of the exception). */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun run(request: EchoRequest, params: String): String = runBlocking {
        val deferred = request.execute(params, CoroutineScope(Dispatchers.Default))
        deferred.join()
        // Rethrowing the completion exception keeps its identity, which assertSame in
        // errorStatusesBecomeApiExceptions depends on.
        deferred.getCompletionExceptionOrNull()?.let { throw it }
        deferred.getCompleted()
    }

    @Test
    fun answerIsParsedAndCached() {
        val cache = MemoryCache()
        val request = request(HttpStatusCode.OK, "shop", cache)
        assertEquals("entity:shop", run(request, "a"))
        assertEquals("shop", cache.values["a"])
    }

    @Test
    fun errorStatusesBecomeApiExceptions() {
        // the parser knows this one
        try { run(request(HttpStatusCode.NotFound, "{}"), "a"); fail() } catch (e: ApiException) { assertSame(parsed, e) }
        // the parser does not: the body's message and the status go into an UndefinedApiException
        try {
            run(request(HttpStatusCode.InternalServerError, """{"message":"broken"}"""), "a"); fail()
        } catch (e: UndefinedApiException) {
            assertEquals(500, e.httpCode)
            // The message keeps the JSON quotes around broken, so the expected text includes them.
            assertEquals("\"broken\"", e.message)
        }
    }

    @Test
    fun offlineFallsBackToTheCache() {
        val cache = MemoryCache().apply { values["a"] = "cached" }
        val request = request(HttpStatusCode.OK, "fresh", cache)
        setOnline(false)
        assertEquals("entity:cached", run(request, "a"))
        assertEquals(0, request.sent)
        // nothing cached for these params
        try { run(request, "b"); fail() } catch (e: GetCacheException) { assertTrue(request.sent == 0) }
        setOnline(true)
        assertEquals("entity:fresh", run(request, "b"))
    }
}
