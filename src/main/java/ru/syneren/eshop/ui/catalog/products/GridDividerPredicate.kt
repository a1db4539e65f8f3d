/*
 * Per-position predicate that returns true for every position in list mode; in grid mode it
 * returns true for every position except the adapter's second-to-last.
 */
package ru.syneren.eshop.ui.catalog.products

import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.ItemsListMode

@Suppress("PrivatePropertyName", "LocalVariableName")
internal class GridDividerPredicate(
    private val recyclerView: RecyclerView,
    private val fragment: ProductsFragment
) : (Int, RecyclerView) -> Boolean {
    override inline fun invoke(position: Int, parent: RecyclerView): Boolean {
        return when (fragment.catalogMode) {
            ItemsListMode.LIST -> true
            // With 10 items, position 8 gives false and all others give true; if no adapter is
            // attached, the !! throws.
            ItemsListMode.GRID -> position != recyclerView.adapter!!.itemCount - 2
        }
    }
}
