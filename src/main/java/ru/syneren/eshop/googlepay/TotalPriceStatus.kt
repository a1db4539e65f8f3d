/*
 * Price certainty states used by TransactionInfo's required totalPriceStatus.
 */
package ru.syneren.eshop.googlepay

enum class TotalPriceStatus {
    NOT_CURRENTLY_KNOWN,
    ESTIMATED,
    FINAL
}
