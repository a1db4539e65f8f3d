package ru.syneren.eshop.domain.catalog

/**
 * List params for fixed ids; carries no filters, sort order or offset.
 */
data class ProductsIds(val productsIds: List<String>) : CatalogParams()

/** The product list of given ids (a banner, a deep link), as the products screen and the catalog request name it */
typealias ProductsIdsParams = ProductsIds
