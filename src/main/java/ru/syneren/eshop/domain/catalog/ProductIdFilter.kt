package ru.syneren.eshop.domain.catalog

import ru.syneren.eshop.di.PropertyBuilder

class ProductIdFilter(
    private val parent: GetRemainsInCityCoroutine
) {
    val buildFilter: PropertyBuilder.() -> Unit = {
        key = "id"
        stringValue = parent.params.productId
    }
}
