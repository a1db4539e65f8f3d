/*
 * Exposes the canContinueWithEnded flag of an OrderCreationViewState as a named PresenterProperty,
 * with get and set going straight to that state.
 */
package ru.syneren.eshop.checkout.form

internal class CanContinueWithEndedProperty(
    private val receiver: OrderCreationViewState
) : PresenterProperty<Boolean> {

    override val name = OrderCreationViewState::canContinueWithEnded.name

    override fun get(): Boolean = receiver.canContinueWithEnded
    override fun set(value: Boolean) { receiver.canContinueWithEnded = value }
}
