package ru.syneren.eshop.ui.shops

import ru.syneren.eshop.favorites.switchmaps.ShopFilter

/** Returns whether a filter is currently selected. */
internal class FilterSelectionLookup(
    private val selections: Map<ShopFilter, Boolean>,
) : (ShopFilter) -> Boolean {

    /**
     * A filter that was never toggled has no entry and counts as unselected.
     */
    override fun invoke(shopFilter: ShopFilter): Boolean =
        selections[shopFilter] ?: false
}
