/*
 * Function object that forwards each change of the query text to the presenter's
 * onQueryTextChanged.
 */
package ru.syneren.eshop.presentation.catalog

internal class SearchQueryChangedHandler(private val presenter: CatalogSearchPresenter) : (String) -> Unit {

    override fun invoke(it: String) {

        presenter.onQueryTextChanged(it)

    }

}
