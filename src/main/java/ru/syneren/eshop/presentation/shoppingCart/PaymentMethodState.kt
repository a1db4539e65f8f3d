/*
 * Immutable starting settings for the cart screen, built once from configuration. The overridden
 * toString labels its output InitialState rather than using the class name.
 */
package ru.syneren.eshop.presentation.shoppingCart

import ru.syneren.eshop.OrderField

data class PaymentMethodState(
    val phoneNumberCompany: String?,
    val canAddOnlyOneItem: Boolean,
    val detailsFields: List<OrderField>
) {
    override fun toString(): String =
        "InitialState(phoneNumberCompany=$phoneNumberCompany, canAddOnlyOneItem=$canAddOnlyOneItem, detailsFields=$detailsFields)"
}
