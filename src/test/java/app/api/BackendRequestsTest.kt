/*
 * Runs the app's request classes end to end against an in-process BackendServer loaded from a JSON
 * data file. Robolectric supplies the application that the network checker needs. Each test builds
 * Dependencies with a ktor OkHttp client aimed at the server's port, plus the user's token headers
 * when signed in. The tests cover sign-up and sign-in, catalog search, order creation and listing,
 * SMS confirmation, and documents. Caches are EmptyCache, and the exception parser returns null,
 * so a failed call surfaces as UndefinedApiException.
 */
package app.api

import app.model.AuthMethod
import app.model.ConfirmationQuery
import app.model.ContactMethod
import app.model.ContactType
import app.model.LoginType
import app.model.OrderItem
import app.model.OrderWithRelations
import app.model.PasswordQuery
import app.model.PaymentMethod
import app.model.SLCommunication
import app.model.SLSignupQuery
import app.model.SearchFilter
import app.model.SearchRequest
import app.model.SignIn
import app.model.SortOrder
import io.ktor.client.HttpClient
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.features.defaultRequest
import io.ktor.client.request.header
import io.ktor.client.request.host
import io.ktor.client.request.port
import io.ktor.client.statement.HttpResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.syneren.backend.BackendServer
import ru.syneren.summer.api.ApiException
import ru.syneren.summer.api.ApiExceptionsParser
import ru.syneren.summer.api.Dependencies
import ru.syneren.summer.api.NetworkConnectionChecker
import ru.syneren.summer.api.UndefinedApiException
import ru.syneren.summer.api.cache.EmptyCache

/** The app's own request classes against the backend replacement (stubs/backend), started here on a free port. */
@RunWith(RobolectricTestRunner::class)
class BackendRequestsTest {
    /**
     * Started when the test instance is created. JUnit creates a new instance for each test, so
     * each test gets its own server, which stop() shuts down.
     */
    private val server = BackendServer(java.io.File("stubs/backend/data.json")).also { it.start() }
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @After
    fun stop() = server.stop()

    /** What ApiClientConfigurator and the DI give the requests: host, company id and the signed-in user's token. */
    private fun deps(signIn: SignIn? = null) = Dependencies(
        HttpClient(OkHttp) {
            // With this off, ktor does not throw on non-2xx responses, so the request classes' own
            // error handling sees them; the 403 case depends on this.
            expectSuccess = false
            followRedirects = false
            defaultRequest {
                host = "127.0.0.1"
                port = server.port
                header("x-cid", "5f2a7c1e9b3d4a6f8e0c1d2b")
                // Token and uid headers are sent only when signIn is given; calls made through
                // deps() are anonymous.
                signIn?.let { header("x-token", it.xToken); header("x-uid", it.xUid) }
            }
        },
        NetworkConnectionChecker(RuntimeEnvironment.getApplication()),
        object : ApiExceptionsParser { override suspend fun parse(response: HttpResponse): ApiException? = null },
        Json { ignoreUnknownKeys = true }
    )

    /**
     * Signs up the login with a fixed password, then signs in with the same pair. The returned
     * SignIn carries the xToken and xUid used by later calls.
     */
    private fun signedIn(login: String): SignIn = runBlocking {
        EntityRequest(deps()).execute(BodyParams8(SLSignupQuery("secret", AuthMethod.LOGIN, login)), scope).await()
        CachedSignInRequest(deps()).execute(RequestBodyParams2(PasswordQuery("secret", LoginType.LOGIN, login)), scope).await()
    }

    @Test
    fun signUpSignInThenAnAuthorisedCall() = runBlocking {
        val signIn = signedIn("device-1")
        val user = CachedApiRequest(deps(signIn)).execute(UserIdParams2(signIn.xUid), scope).await()
        assertEquals("device-1", user.login)
    }

    @Test
    fun catalogRequestWithFilterSortAndPage() = runBlocking {
        val request = SearchRequest(
            filter = SearchFilter(field = "groups", value = JsonArray(listOf(JsonPrimitive("g-jackets")))),
            order = SortOrder.DESC, orderBy = "price", limit = 2, offset = 1
        )
        val page = CacheableEntityRequest(deps(), EmptyCache()).execute(CatalogRequestParams(request), scope).await()
        // count is 4, the number of matches, while results hold only the two items picked by limit
        // 2 and offset 1 in descending price order.
        assertEquals(4, page.count)
        assertEquals(listOf("item-05" to 7990.0, "item-08" to 5990.0), page.results!!.map { it.id to it.price })
    }

    @Test
    fun orderPostedAndListed() = runBlocking {
        val signIn = signedIn("buyer")
        val order = OrderWithRelations(
            phone = "79990001122", paymentType = PaymentMethod.CASH,
            items = listOf(OrderItem(catalogItemId = "item-01", name = "Футболка", price = 990.0, quantity = 2.0))
        )
        // The uid is passed as refreshToken. The created order must come back with that uid as its
        // userId and with its single item.
        val created = ItemRequest2(deps(signIn)).execute(UserBodyParams3(refreshToken = signIn.xUid, body = order), scope).await()
        assertEquals(signIn.xUid, created.userId)
        assertEquals(listOf("item-01"), created.items!!.map { it.catalogItemId })
        val listed = ListCachedRequest(deps(signIn), EmptyCache()).execute(UserIdParams(signIn.xUid), scope).await()
        // The new order must be the only order listed for this user.
        assertEquals(listOf(created.id to created.number), listed.map { it.id to it.number })
    }

    @Test
    fun smsCodeWrongThenRight() = runBlocking {
        val signIn = signedIn("phone-owner")
        val phone = "79990001123"
        CachedUnitRequest(request = deps(signIn))
            .execute(UserBodyParams(signIn.xUid, SLCommunication(type = ContactMethod.PHONE, value = phone)), scope).await()
        // Reads the code the server recorded for this phone.
        val code = server.lastCode(phone)!!
        val confirm = CachedBodyRequest(request = deps())
        try {
            // Picks a code that differs from the real one: 1111 when the real code is 0000,
            // otherwise 0000. The server must answer 403.
            confirm.execute(BodyParams2(ConfirmationQuery(if (code == "0000") "1111" else "0000", ContactType.PHONE, phone)), scope).await()
            fail()
        } catch (e: UndefinedApiException) { assertEquals(403, e.httpCode) }
        // Confirmation runs without sign-in headers and must return the same user's uid.
        val confirmed = confirm.execute(BodyParams2(ConfirmationQuery(code, ContactType.PHONE, phone)), scope).await()
        assertEquals(signIn.xUid, confirmed.xUid)
    }

    @Test
    fun documentByName() = runBlocking {
        val about = CachedStringRequest(deps(), EmptyCache()).execute(DocumentNameParams("about"), scope).await()
        // The document is only checked to be a non-empty JSON object.
        assertTrue(Json.parseToJsonElement(about).jsonObject.isNotEmpty())
    }
}
