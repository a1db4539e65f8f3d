/*
 * Forwards a banner tap to the fragment's view model through onBannerOpened, as a plain function
 * value for adapters.
 */
package ru.syneren.eshop.ui.catalog.categories

import ru.syneren.eshop.board.InfoItemWithRelations

internal class BannerTapHandler(val fragment: CategoriesFragment) : (InfoItemWithRelations) -> Unit {
    override fun invoke(item: InfoItemWithRelations) {
        onBannerTapped(item)
    }

    private fun onBannerTapped(item: InfoItemWithRelations) =
        fragment.viewModel.onBannerOpened(item)
}
