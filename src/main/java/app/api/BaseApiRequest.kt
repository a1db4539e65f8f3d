/*
 * Fetches shop groups and shops, taking no params. StaticShopsGroupsRequestCoroutine fills the
 * request, and fetchResult decodes the answer text with ShopsResponseSerializer. parseImpl runs
 * fetchResult on a continuation the caller passes in. It casts the response to HttpResponse,
 * ignores the body argument, and returns either the decoded result or COROUTINE_SUSPENDED.
 */
package app.api

import app.model.SLShopsResponse
import app.model.ShopsResponseSerializer
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import ru.syneren.summer.api.ApiUseCase

/**
 * GET /static/shops/groups/: cities (shop groups) and shops
 */
abstract class BaseApiRequest : ApiUseCase<SLShopsResponse, SLShopsResponse, Unit, Unit>() {

    override suspend fun sendRequest(body: Unit): HttpResponse =
        dependencies.client.request { StaticShopsGroupsRequestCoroutine()(this) }

    override suspend fun fetchResult(response: HttpResponse, body: Unit): SLShopsResponse =
        dependencies.json.decodeFromString(ShopsResponseSerializer, response.readText())

    // fetchResult in continuation-passing form, as GetStaticShopsGroupsParseContinuation calls it
    fun parseImpl(response: Any?, body: Unit?, continuation: Continuation<Any?>): Any? =
        suspend { fetchResult(response as HttpResponse, Unit) }.startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        // Unit params use Unit's built-in serializer. getEntitySerializer returns
        // ShopsResponseSerializer, the same one fetchResult decodes with.
        fun getNullSerializer(): KSerializer<Unit> = Unit.serializer()

        fun getEntitySerializer(): KSerializer<SLShopsResponse> = ShopsResponseSerializer
    }
}
