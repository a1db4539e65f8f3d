/*
 * A bound property reference to a CheckoutPresenter's pickupDatesPresenter. get() reads the
 * current value on each call; the signature names the getter and its SimpleOrderSelectorPresenter
 * type.
 */
package ru.syneren.eshop.ui.orderCreation

import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer
import ru.syneren.eshop.checkout.form.CheckoutPresenter

class PickupDatesPresenterProperty(val presenter: CheckoutPresenter) : PropertyReference0(presenter){
    override fun get(): Any? {
        return (presenter.pickupDatesPresenter)
    }

    override val name: String get() = "pickupDatesPresenter"

    override fun getOwner(): KDeclarationContainer = CheckoutPresenter::class

    override fun getSignature(): String =
        "getPickupDatesPresenter()Lru/syneren/eshop/presentation/shoppingCart/orderCreation/selectors/SimpleOrderSelectorPresenter;"
}
