/*
 * Handles filter toggles using a mutable map of filter flags. It records the new flag, redraws the
 * changed adapter row, then sends the currently selected filters to the view state.
 */
package ru.syneren.eshop.ui.shops

import ru.syneren.eshop.favorites.switchmaps.ShopFilter

/** Reacts to a shop-filter toggle: records the new state, refreshes the adapter and notifies the view-state. */
internal class FilterChangeHandler(
    private val fragment: ShopsFragment,
    private val selections: MutableMap<ShopFilter, Boolean>,
) : (ShopFilter, Boolean, Int) -> Unit {

    override fun invoke(shopFilter: ShopFilter, isNowSelected: Boolean, position: Int) =
        onFilterChanged(shopFilter, isNowSelected, position)

    fun onFilterChanged(
        shopFilter: ShopFilter,
        isNowSelected: Boolean,
        position: Int,
    ) {
        selections[shopFilter] = isNowSelected
        fragment.shopFilterAdapter.notifyItemChanged(position)
        // Only filters flagged true are sent, in the map's iteration order; e.g. {A=true, B=false}
        // yields [A].
        fragment.viewState.setShopFilters(
            selections.toList().filter { it.second }.map { it.first }
        )
    }
}
