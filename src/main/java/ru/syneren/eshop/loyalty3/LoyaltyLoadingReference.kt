/*
 * Exposes a bound reference to a CodeNumberStatus isLoadingShowed flag, so writes go through to
 * it.
 */
package ru.syneren.eshop.loyalty3

internal class LoyaltyLoadingReference(state: CodeNumberStatus) {
    val property = state::isLoadingShowed
}
