package ru.syneren.eshop.presentation.catalog

internal class SearchQueryChangedHandler(private val presenter: CatalogItemDetailsPresenter) : (String) -> Unit {

    override fun invoke(it: String) {

        presenter.onSearchQueryChanged(it)

    }

}
