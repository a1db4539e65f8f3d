/*
 * Binds the isEndedItemsShowed flag of an OrderCreationViewState as a named PresenterProperty,
 * passing reads and writes straight through.
 */
package ru.syneren.eshop.checkout.form

internal class EndedItemsShowedProperty(
    private val receiver: OrderCreationViewState
) : PresenterProperty<Boolean> {

    override val name = OrderCreationViewState::isEndedItemsShowed.name

    override fun get(): Boolean = receiver.isEndedItemsShowed
    override fun set(value: Boolean) { receiver.isEndedItemsShowed = value }
}
