/*
 * Data class holding one catalog item id, also aliased as CatalogItemParams.
 */
package ru.syneren.eshop.domain.catalog

data class Params(val catalogItemId: String)
typealias CatalogItemParams = Params
