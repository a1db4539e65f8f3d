/*
 * Suspend lambda that fills in an HttpRequestBuilder for the auth verify call: the URL from
 * AuthVerifyPathBuilder, method POST, a JSON body encoded from params.body with
 * VerifyQuery.serializer() using outer's Json, and an Accept header for JSON. create copies outer
 * and params into a new instance bound to the given builder, and invoke runs that copy at once.
 * invokeSuspend never suspends and returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.api

import app.model.VerifyQuery
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.accept
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.URLBuilder
import io.ktor.http.content.TextContent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2

class PostAuthVerifyCommunicationLambda(
    private val outer: BaseApiRequest2<*, *>,
    private val params: BodyParams3?,
    completion: Continuation<Any?>?
): SuspendLambda(2,completion), Function2<Any?,Any?, Any?> {
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // A fresh instance per call keeps each request builder separate from the lambda it was
        // created from.
        val lambda = PostAuthVerifyCommunicationLambda(outer,params,completion as Continuation<Any?>)
        lambda.builder = value as HttpRequestBuilder
        return lambda as Continuation<Unit>
    }

    override fun invoke(receiver: Any?, continuation: Any?): Any? {
        // Runs the new instance, not this one, because only the created copy has its builder set.
        return (create(receiver,continuation as Continuation<Any?>) as PostAuthVerifyCommunicationLambda).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        if (label != 0) throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        val requestBuilder = builder
        requestBuilder!!.url(URLBuilder::AuthVerifyPathBuilder)
        requestBuilder!!.method = HttpMethod("POST")
        // params must be non-null here or !! throws; the body is sent as JSON text.
        requestBuilder!!.body = TextContent(outer.dependencies.json.encodeToString(VerifyQuery.serializer(), params!!.body), ContentType.Application.Json)
        requestBuilder!!.accept(ContentType.Application.Json)
        var it = Unit
        return it
    }

    /**
     * Assigned only in create; on an instance not made by create it stays null and invokeSuspend
     * throws at the first !!.
     */
    private var builder: HttpRequestBuilder? = null
    var label = 0
}
