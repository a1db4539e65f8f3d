/*
 * Optional shipping-address settings; both fields default to null when absent.
 */
package ru.syneren.eshop.googlepay

import kotlinx.serialization.Serializable

@Serializable
data class ShippingAddressParameters (
    val allowedCountryCodes: String? = null,
    val phoneNumberRequired: Boolean? = null
)
