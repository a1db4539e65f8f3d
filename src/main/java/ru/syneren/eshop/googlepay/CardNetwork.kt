/*
 * Card networks, serialized by constant name in the allowedCardNetworks list.
 */
package ru.syneren.eshop.googlepay

enum class CardNetwork {
    AMEX,
    DISCOVER,
    JCB,
    MASTERCARD,
    VISA
}
