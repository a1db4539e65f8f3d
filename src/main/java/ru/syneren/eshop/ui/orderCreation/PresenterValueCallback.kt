/*
 * Passes the given property to the presenter's markFieldInvalid, so the presenter flags that
 * field.
 */
package ru.syneren.eshop.ui.orderCreation

import kotlin.reflect.KProperty

class PresenterValueCallback(val fragment: OrderCreationFragment): Function1<KProperty<*>, Unit> {
    override fun invoke(it: KProperty<*>) {
        fragment.presenter.markFieldInvalid(it)
    }

}
