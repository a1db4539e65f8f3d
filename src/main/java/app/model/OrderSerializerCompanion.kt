/*
 * Exposes PaymentResponseSerializer as the KSerializer for SLPaymentResponse via serializer().
 */
package app.model

import kotlinx.serialization.KSerializer

object OrderSerializerCompanion
{
    fun serializer(): KSerializer<SLPaymentResponse> {
        return PaymentResponseSerializer
    }
}
