/*
 * Carries the product ids to look up; toString prints it as Params.
 */
package ru.syneren.eshop.domain.catalog

data class ProductIdsParams(val productIds: List<String>) {
    override fun toString(): String = "Params(productIds=$productIds)"
}
