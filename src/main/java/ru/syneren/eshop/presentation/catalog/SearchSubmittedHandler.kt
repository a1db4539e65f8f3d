/*
 * Function object that passes each submitted search string to the presenter's submitSearch.
 */
package ru.syneren.eshop.presentation.catalog

internal class SearchSubmittedHandler(private val presenter: CatalogSearchPresenter) : (String) -> Unit {

    override fun invoke(it: String) {

        presenter.submitSearch(it)

    }

}
