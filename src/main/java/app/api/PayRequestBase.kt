/*
 * Sends a Google Pay payment. PayMakeRequestCoroutine is given this request and the params, and it
 * fills the builder. fetchResult decodes the answer text with PaymentResponseSerializer. The
 * result and entity types and both params types are fixed here, so subclasses only map between
 * them.
 */
package app.api

import app.model.PaymentResponseSerializer
import app.model.SLPaymentResponse
import io.ktor.client.request.request
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import ru.syneren.summer.api.ApiUseCase

/**
 * POST /pay/sberbank/register/google/: pays an order with a Google Pay token
 */
abstract class PayRequestBase : ApiUseCase<SLPaymentResponse, SLPaymentResponse, BodyParams9, BodyParams9>() {

    override suspend fun sendRequest(body: BodyParams9): HttpResponse =
        dependencies.client.request { PayMakeRequestCoroutine(this@PayRequestBase, body)(this) }

    override suspend fun fetchResult(response: HttpResponse, body: BodyParams9): SLPaymentResponse =
        dependencies.json.decodeFromString(PaymentResponseSerializer, response.readText())
}
