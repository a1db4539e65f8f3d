/*
 * A bound property reference to a CheckoutPresenter's deliveryCitiesPresenter. get() reads the
 * current value on each call, and the signature names the getter and its
 * CityOrderSelectorPresenter return type.
 */
package ru.syneren.eshop.ui.orderCreation

import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer
import ru.syneren.eshop.checkout.form.CheckoutPresenter

class DeliveryCitiesPresenterProperty(val presenter: CheckoutPresenter) : PropertyReference0(presenter){
    override fun get(): Any? {
        return (presenter.deliveryCitiesPresenter)
    }

    override val name: String get() = "deliveryCitiesPresenter"

    override fun getOwner(): KDeclarationContainer = CheckoutPresenter::class

    override fun getSignature(): String =
        "getDeliveryCitiesPresenter()Lru/syneren/eshop/presentation/shoppingCart/orderCreation/selectors/CityOrderSelectorPresenter;"
}
