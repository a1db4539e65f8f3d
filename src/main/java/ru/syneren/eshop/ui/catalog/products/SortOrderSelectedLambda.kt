/*
 * Picker selection callback that passes the chosen SortType to presenter.setSortOrder and ignores
 * the picked entry's index.
 */
package ru.syneren.eshop.ui.catalog.products

import ru.syneren.eshop.catalog.model.SortType

@Suppress("PrivatePropertyName", "LocalVariableName")
internal class SortOrderSelectedLambda(
    private val fragment: ProductsFragment
) : (Int, SortType) -> Unit {
    override inline fun invoke(index: Int, order: SortType) {
        fragment.presenter.setSortOrder(order)
    }
}
