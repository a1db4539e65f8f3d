/*
 * Maps each SortType to its display text through fragment.getSortLabel, the same source
 * setCurrentCategory uses.
 */
package ru.syneren.eshop.ui.catalog.products

import ru.syneren.eshop.catalog.model.SortType

@Suppress("PrivatePropertyName", "LocalVariableName")
internal class SortOrderTitleMapper(private val fragment: ProductsFragment) : (SortType) -> String {
    override inline fun invoke(it: SortType): String {
        return fragment.getSortLabel(it)
    }
}
