/*
 * Property filter that matches the item whose id equals the parent's product id.
 */
package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.di.PropertyBuilder

class ProductIdFilter(
    private val parent: ProductParams
) {
    val buildFilter: PropertyBuilder.() -> Unit = {
        setKey("id")
        setStringValue(parent.productId)
    }
}
