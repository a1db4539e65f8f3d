package ru.syneren.eshop.ui.catalog.categories.adapters

import ru.syneren.eshop.board.CartBanner

/** Treats two banners as the same item when their items have equal ids. */
internal object SameBannerIdPredicate : (CartBanner, CartBanner) -> Boolean {

    /**
     * Only item ids are compared, so a banner whose other fields changed still counts as the same
     * item.
     */
    override fun invoke(old: CartBanner, new: CartBanner): Boolean =
            old.item.id == new.item.id
}
