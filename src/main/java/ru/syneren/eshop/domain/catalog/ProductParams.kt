/*
 * Parameters that name one product by id, printed as Params(...).
 */
package ru.syneren.eshop.domain.catalog

data class ProductParams(
    val productId: String
) {
    override fun toString(): String = "Params(productId=$productId)"
}
