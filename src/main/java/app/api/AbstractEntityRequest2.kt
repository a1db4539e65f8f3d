/*
 * Fetches a discount card binding by card number. DcBindingRequestLambda fills the request from
 * the CardNumberParams, and fetchResult decodes the answer text into a DcCardMask with
 * DcCardMaskEndpoint's result serializer. DcCardMask serves as both the result type and the entity
 * type.
 */
package app.api

import app.model.DcCardMask
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import ru.syneren.summer.api.ApiUseCase

/**
 * GET /dc/binding/{cardNumber}/ (DiscountApi.GetDcBindingByCardnumber): the card's number and masked phone.
 */
abstract class AbstractEntityRequest2 : ApiUseCase<DcCardMask, DcCardMask, CardNumberParams, CardNumberParams>() {

    override suspend fun sendRequest(body: CardNumberParams): HttpResponse =
        dependencies.client.request { DcBindingRequestLambda(body)(this) }

    override suspend fun fetchResult(response: HttpResponse, body: CardNumberParams): DcCardMask =
        dependencies.json.decodeFromString(DcCardMaskEndpoint.resultSerializer, response.readText())
}
