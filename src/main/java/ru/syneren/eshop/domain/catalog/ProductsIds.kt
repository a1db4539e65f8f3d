package ru.syneren.eshop.domain.catalog

data class ProductsIds(val productsIds: List<String>) : CatalogParams()
