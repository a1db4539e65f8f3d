/*
 * Tokenization modes for a card method; PAYMENT_GATEWAY is the sole option.
 */
package ru.syneren.eshop.googlepay

enum class TokenizationType {
    PAYMENT_GATEWAY
}
