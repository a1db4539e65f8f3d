/*
 * Checkout modes, carried in TransactionInfo's optional checkoutOption.
 */
package ru.syneren.eshop.googlepay

enum class CheckoutOption {
    DEFAULT,
    COMPLETE_IMMEDIATE_PURCHASE
}
