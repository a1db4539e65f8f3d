/*
 * Exposes a bound reference to the given state's isLoadingShowed, so writes go through to that
 * state.
 */
package ru.syneren.eshop.loyalty3

internal class LoadingShowedReference(state: ConfirmCodeViewState) {
    val property = state::isLoadingShowed
}
