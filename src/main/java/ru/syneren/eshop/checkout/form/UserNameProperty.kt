/*
 * Exposes an OrderState's userName as a named PresenterProperty; this class defines only get.
 */
package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.entity.shoppingCart.orderCreation.OrderState

internal class UserNameProperty(
    private val receiver: OrderState
) : PresenterProperty<String> {

    override val name = OrderState::userName.name

    override fun get(): String = receiver.userName
}
