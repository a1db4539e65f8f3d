/*
 * Kinds of payment method a CardPaymentMethod can declare; only CARD exists.
 */
package ru.syneren.eshop.googlepay

enum class PaymentMethodType {
    CARD
}
