/*
 * Payment record whose wire format is delegated to PaymentSerializer; only amount has a default,
 * which is null. OrderPayment aliases it, and toString prints a different label.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = PaymentSerializer::class)
data class Payment(
    val amount: Long? = null,
    val id: String,
    val isSuccessful: Boolean,
    val status: PaymentStatus
) {
    override fun toString(): String =
        "SLOrderPayment(amount=$amount, id=$id, isSuccessful=$isSuccessful, status=$status)"
}
typealias OrderPayment = Payment
