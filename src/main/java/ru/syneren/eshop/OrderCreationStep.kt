/*
 * Shared shape for order steps: a list of PaymentMethodType values and a nullable promtText.
 */
package ru.syneren.eshop

import ru.syneren.eshop.checkout.PaymentMethodType

interface OrderCreationStep {
    val paymentTypes: List<PaymentMethodType>
    val promtText: String?
}
