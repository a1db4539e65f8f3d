/*
 * Serializable readiness-check request: accepted card methods, API version numbers and an optional
 * existing-method flag.
 */
package ru.syneren.eshop.googlepay

import kotlinx.serialization.Serializable

@Serializable
data class IsReadyToPayParams(
    val allowedPaymentMethods: List<CardPaymentMethod>,
    val existingPaymentMethodRequired: Boolean? = null,
    val apiVersion: Int,
    val apiVersionMinor: Int
)
