/*
 * Sealed root of the payment choices, so a when over it can be exhaustive.
 */
package ru.syneren.eshop.checkout

sealed class PaymentMethod {
}
