/*
 * Suspend callback that awaits the banner list and writes it into the categories presenter's view
 * state filters; a failure of the awaited load propagates to the caller.
 */
package ru.syneren.eshop.presentation.catalog

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.board.CartBanner

class CategoriesBannerLoader(private val presenter: CategoriesPresenter) {

    suspend operator fun invoke(banners: Deferred<List<CartBanner>>, params: Unit) {
        val list = banners.await()

        presenter
                .viewState
                .filters = list
    }

}
