/*
 * Selection presenter for any value type, using the plain view state without search.
 */
package ru.syneren.eshop.cityselection

class GenericSelectionPresenter<T>(
    initialValue: T?,
    afterSelect: (T) -> Unit
) : SelectionPresenter<T, SelectionViewState<T>>(initialValue, afterSelect) {
    override fun createViewState(viewState: SelectionViewState<T>): SelectionViewState<T> {
        return SelectionViewStateImpl(this, viewState)
    }

    /**
     * Changes only selectedValue. It neither calls afterSelect nor touches the dialog flag.
     */
    fun resetToInitialValue() {
        viewState.selectedValue = getInitialValue()
    }
}
