/*
 * On each call, wraps the presenter's current viewState in a new LoadingShowedProperty2,
 * unchecked-cast to a mutable Boolean property.
 */
package ru.syneren.eshop.presentation.catalog

import kotlin.reflect.KMutableProperty0

internal class ItemsFlowSupplier(private val presenter:ProductsPresenter) :() -> KMutableProperty0<Boolean> {

    override fun invoke(): KMutableProperty0<Boolean> {
        @Suppress("UNCHECKED_CAST")
        return LoadingShowedProperty2(presenter.viewState) as KMutableProperty0<Boolean>
    }
}
