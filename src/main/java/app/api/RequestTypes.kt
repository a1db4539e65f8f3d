/*
 * Pairs the payment response serializer with BodyParams9's own serializer, so the API layer has
 * both the result serializer and the params serializer for this request type.
 */
package app.api

import app.model.PaymentResponseSerializer
import app.model.SLPaymentResponse
import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

object RequestTypes : ApiSerializers<SLPaymentResponse, BodyParams9> {

    override val resultSerializer: KSerializer<SLPaymentResponse> get() = PaymentResponseSerializer

    override val paramsSerializer: KSerializer<BodyParams9> get() = BodyParams9.serializer()

}
