/*
 * Pairs an optional category with a refresh flag; toString prints it under the name Params, and
 * CategoriesParams aliases it.
 */
package ru.syneren.eshop.domain.catalog

import app.model.GroupWithRelations

data class CatalogParams2(val category: GroupWithRelations?, val isRefresh: Boolean) {
    override fun toString(): String = "Params(category=$category, isRefresh=$isRefresh)"
}
typealias CategoriesParams = CatalogParams2
