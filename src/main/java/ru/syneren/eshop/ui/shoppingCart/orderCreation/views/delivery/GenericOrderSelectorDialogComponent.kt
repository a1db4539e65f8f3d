package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery

import androidx.recyclerview.widget.DiffUtil
import kotlin.reflect.KProperty0
import ru.syneren.eshop.cityselection.GenericSelectionPresenter
import ru.syneren.eshop.cityselection.SelectionViewState

/** A selector dialog of the order form whose presenter only lists values and selects one (dates, times, shops). */
abstract class GenericOrderSelectorDialogComponent<T : Any>(
    presenterProperty: KProperty0<GenericSelectionPresenter<T>>,
    format: (T) -> CharSequence,
    diffCallback: DiffUtil.ItemCallback<T>,
) : OrderSelectorDialogComponent<T, SelectionViewState<T>, GenericSelectionPresenter<T>>(
    presenterProperty,
    format,
    diffCallback,
) {

    /**
     * Created once per component, so getViewState returns the same instance on every call.
     */
    private val viewState = ViewState()

    override fun getViewState(): SelectionViewState<T> = viewState
}
