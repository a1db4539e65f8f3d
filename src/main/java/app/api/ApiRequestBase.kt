/*
 * Asks the server for an SMS code to bind a discount card to a phone. sendRequest posts the
 * params' body as JSON, encoded with DcBindingByPhoneRequestSerializer, and accepts JSON.
 * fetchResult reads nothing, so the result is Unit. Subclasses choose the entity type and the
 * outer params type.
 */
package app.api

import app.model.DcBindingByPhoneRequestSerializer
import io.ktor.client.request.accept
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.HttpMethod
import io.ktor.http.content.TextContent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import ru.syneren.summer.api.ApiUseCase

/**
 * POST /dc/binding/phone/request/ (DiscountApi.PostDcBindingPhoneRequest): asks for an SMS code to bind
 * the discount card of a phone number. The answer has no body.
 */
abstract class ApiRequestBase<TEntity, TParams> : ApiUseCase<TEntity, Unit, TParams, BodyParams6>() {

    override suspend fun sendRequest(params: BodyParams6): HttpResponse = dependencies.client.request {
        url { encodedPath = "/dc/binding/phone/request/" }
        method = HttpMethod.Post
        body = TextContent(
            dependencies.json.encodeToString(DcBindingByPhoneRequestSerializer, params.body),
            ContentType.Application.Json
        )
        accept(ContentType.Application.Json)
    }

    override suspend fun fetchResult(response: HttpResponse, params: BodyParams6) {
    }

    companion object {
        val unitSerializer: KSerializer<Unit> = Unit.serializer()
        /**
         * Despite its name, errorSerializer holds the serializer of the BodyParams6 params.
         */
        val errorSerializer: KSerializer<BodyParams6> = DcBindingPhoneParamsSerializer
    }
}
