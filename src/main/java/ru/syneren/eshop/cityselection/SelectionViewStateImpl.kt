/*
 * Binds the plain selection properties through the generic presenter's bindProperty.
 */
package ru.syneren.eshop.cityselection

class SelectionViewStateImpl<T>(
    presenter: GenericSelectionPresenter<T>,
    viewState: SelectionViewState<T>
) : SelectionViewState<T> {
    /**
     * selectedValue is given the presenter's initial value; the list is given empty and the dialog
     * flag false.
     */
    override var selectedValue by presenter.bindProperty(viewState::selectedValue, presenter.getInitialValue())
    override var values by presenter.bindProperty(viewState::values, emptyList())
    override var isDialogShowed by presenter.bindProperty(viewState::isDialogShowed, false)
}
