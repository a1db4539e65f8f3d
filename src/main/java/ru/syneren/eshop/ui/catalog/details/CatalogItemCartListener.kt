/*
 * Turns the detail screen's callbacks into navigation on the host fragment's router: adding to
 * cart opens a new screen, and refresh leaves the current one.
 */
package ru.syneren.eshop.ui.catalog.details

import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.presentation.catalog.CatalogItemDetailsView2
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.catalog.remains.Args

internal class CatalogItemCartListener(
        private val host: CatalogItemDetailsFragment
) : CatalogItemDetailsView2 {

    override fun addToCart(product: CatalogItemWithRemains) {
        // Opens the screen built from Args wrapping the chosen product.
        host.router.navigateTo(ArgsFragmentFeature(Args(product), true, true))
    }

    override fun refresh() {
        host.router.exit()
    }
}
