/*
 * Binds each city selection property through the presenter's bindProperty to the matching property
 * of the given view state.
 */
package ru.syneren.eshop.cityselection

@Suppress("unused")

class CitySelectionViewStateImpl(
    presenter: CitySelectionPresenter,
    viewState: CitySelectionViewState
) : CitySelectionViewState {
    /**
     * selectedValue is given the presenter's initial value. The other properties are given an
     * empty list, false or an empty string.
     */
    override var selectedValue by presenter.bindProperty(viewState::selectedValue, presenter.getInitialValue())
    override var values by presenter.bindProperty(viewState::values, emptyList())
    override var isDialogShowed by presenter.bindProperty(viewState::isDialogShowed, false)
    override var q by presenter.bindProperty(viewState::q, "")
    override var isSearchVisible by presenter.bindProperty(viewState::isSearchVisible, false)
}
