package app.model

import kotlinx.serialization.p

object OrderSerializerCompanion
{
    fun serializer(): p<SLPaymentResponse> {
        return PaymentResponseSerializer
    }
}
