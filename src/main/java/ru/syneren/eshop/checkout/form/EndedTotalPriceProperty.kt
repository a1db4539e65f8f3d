/*
 * Exposes the endedTotalPrice value of an OrderCreationViewState as a named PresenterProperty with
 * pass-through get and set.
 */
package ru.syneren.eshop.checkout.form

internal class EndedTotalPriceProperty(
    private val receiver: OrderCreationViewState
) : PresenterProperty<Float> {

    override val name = OrderCreationViewState::endedTotalPrice.name

    override fun get(): Float = receiver.endedTotalPrice
    override fun set(value: Float) { receiver.endedTotalPrice = value }
}
