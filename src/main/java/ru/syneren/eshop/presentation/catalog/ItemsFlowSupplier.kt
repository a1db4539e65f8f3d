package ru.syneren.eshop.presentation.catalog

import kotlin.reflect.KProperty0

internal class ItemsFlowSupplier(private val presenter:ProductsPresenter) :() -> KProperty0<Boolean> {

    override fun invoke(): KProperty0<Boolean> {
        return LoadingShowedProperty2(presenter.viewState)
    }
}
