/*
 * Base for presenters that let the user pick one value from a list shown in a dialog. Subclasses
 * create the view state in createViewState. showDialog or onSelectorClicked opens the dialog, and
 * selectItem records the choice, closes the dialog and then calls afterSelect.
 */
package ru.syneren.eshop.cityselection

import app.logging.Loggable
import ru.syneren.eshop.presentation.BasePresenter

abstract class SelectionPresenter<T, TViewState : SelectionViewState<T>>(
    private val initialValue: T?,
    private val afterSelect: (T) -> Unit
) : BasePresenter<TViewState, CitySelectionIntent, CitySelectionModel, CitySelectionEffect>() {

    companion object : Loggable()

    val model: CitySelectionModel = CitySelectionModel()

    /**
     * Returns the same model instance on every read.
     */
    override val initialState: CitySelectionModel get() = model

    open fun showValues(values: List<T>) {
        viewState.values = values
    }

    /**
     * The view state is updated before afterSelect runs, so the callback sees the new selection
     * and a closed dialog.
     */
    fun selectItem(o: T) {
        viewState.selectedValue = o
        viewState.isDialogShowed = false
        afterSelect(o)
    }

    fun getInitialValue(): T? {
        return initialValue
    }

    @Suppress("unused")
    fun closeDialogIfShown(): Boolean {
        val result = viewState.isDialogShowed
        if(result)  viewState.isDialogShowed = false
        return result
    }

    fun hideDialog() {
        viewState.isDialogShowed = false
    }

    fun showDialog() {
        viewState.isDialogShowed = true
    }

    /** A click on the form's selector of this value: the list is offered. */
    fun onSelectorClicked() = showDialog()

    override fun handleError(e: Throwable) {
        super.handleError(e)
    }
}
