/*
 * Carries the product ids to add; toString prints only that list.
 */
package ru.syneren.eshop.domain.board

data class AddProductsToShoppingCartParams(val productIds: List<String>) {
    override fun toString() = "Params(productIds=$productIds)"
}
