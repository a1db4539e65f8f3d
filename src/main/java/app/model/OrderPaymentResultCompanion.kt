/*
 * Companion serializer() returns one fixed singleton serializer for the declared request type on
 * every call.
 */
package app.model

import kotlinx.serialization.KSerializer

class OrderPaymentResultCompanion {
    companion object {
        fun serializer(): KSerializer<PayRegisterSberbankRequest> = PayRegisterSberbankRequestSerializer
    }
}
