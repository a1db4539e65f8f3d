/*
 * Reports whether the categories presenter's view state filters list is currently empty.
 */
package ru.syneren.eshop.presentation.catalog

class BannerListEmptyCheck(private val presenter: CategoriesPresenter) {

    operator fun invoke(): Boolean {
        return presenter.viewState.filters.isEmpty()
    }

}
