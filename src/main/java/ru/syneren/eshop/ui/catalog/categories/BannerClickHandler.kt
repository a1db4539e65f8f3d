/*
 * Forwards a banner click to the fragment's view model through onBannerClick.
 */
package ru.syneren.eshop.ui.catalog.categories

import ru.syneren.eshop.board.InfoItemWithRelations

/**
 * Being a function type, an instance can be passed straight to an adapter as its click callback.
 */
internal class BannerClickHandler(val fragment: CategoriesFragment) : (InfoItemWithRelations) -> Unit {
    override fun invoke(item: InfoItemWithRelations) {
        onBannerClicked(item)
    }

    private fun onBannerClicked(item: InfoItemWithRelations) =
        fragment.viewModel.onBannerClick(item)
}
