package ru.syneren.eshop.presentation.catalog

internal class SearchSubmittedHandler(private val presenter: CatalogItemDetailsPresenter) : (String) -> Unit {

    override fun invoke(it: String) {

        presenter.onSearchSubmitted(it)

    }

}
