/*
 * Exposes the receivingType of an OrderCreationViewState as a named PresenterProperty; get and set
 * read and write that state directly.
 */
package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.entity.shoppingCart.ReceivingType

internal class ReceivingTypeProperty(
    private val receiver: OrderCreationViewState
) : PresenterProperty<ReceivingType> {

    override val name = OrderCreationViewState::receivingType.name

    override fun get(): ReceivingType = receiver.receivingType
    override fun set(value: ReceivingType) { receiver.receivingType = value }
}
