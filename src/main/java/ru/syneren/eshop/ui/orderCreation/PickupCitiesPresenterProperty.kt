/*
 * A bound property reference to a CheckoutPresenter's pickupCitiesPresenter. get() reads the
 * current value on each call; the signature names the getter and its CityOrderSelectorPresenter
 * type.
 */
package ru.syneren.eshop.ui.orderCreation

import kotlin.jvm.internal.PropertyReference0
import kotlin.reflect.KDeclarationContainer
import ru.syneren.eshop.checkout.form.CheckoutPresenter

class PickupCitiesPresenterProperty(val presenter: CheckoutPresenter) : PropertyReference0(presenter){
    override fun get(): Any? {
        return (presenter.pickupCitiesPresenter)
    }

    override val name: String get() = "pickupCitiesPresenter"

    override fun getOwner(): KDeclarationContainer = CheckoutPresenter::class

    override fun getSignature(): String =
        "getPickupCitiesPresenter()Lru/syneren/eshop/presentation/shoppingCart/orderCreation/selectors/CityOrderSelectorPresenter;"
}
