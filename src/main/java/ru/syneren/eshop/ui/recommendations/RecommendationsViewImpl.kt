/*
 * Carries presenter navigation requests to the fragment's router.
 */
package ru.syneren.eshop.ui.recommendations

import ru.syneren.eshop.recommendations2.RecommendationsView
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsArgs

class RecommendationsViewImpl(
    private val fragment: RecommendationsFragment
) : RecommendationsView {

    override fun showCatalogItem(catalogItemId: String, isFromShoppingCart: Boolean) {
        // Opens item details with no preselected entries and passes the shopping-cart flag
        // through. The two true flags go to ArgsFragmentFeature as they stand.
        fragment.router.navigateTo(
            ArgsFragmentFeature(
                CatalogItemDetailsArgs(
                    catalogItemId = catalogItemId,
                    selectedEntries = listOf(),
                    isFromShoppingCart = isFromShoppingCart
                ),
                true,
                true
            )
        )
    }
}
