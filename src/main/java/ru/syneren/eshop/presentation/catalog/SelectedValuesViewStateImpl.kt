package ru.syneren.eshop.presentation.catalog

/** The value selection's state as [presenter] writes it: the chosen values are kept by the presenter */
internal class SelectedValuesViewStateImpl(presenter: FilterValuesPresenter, viewState: SelectedValuesViewModel) : SelectedValuesViewModel {
    override var selectedValues: List<String> by presenter.bindProperty(viewState::selectedValues, presenter.initialValues)
}
