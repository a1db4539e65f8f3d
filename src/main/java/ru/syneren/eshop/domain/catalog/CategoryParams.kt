/*
 * Holds an optional category id and a refresh flag; toString prints it as Params.
 */
package ru.syneren.eshop.domain.catalog

data class CategoryParams(val categoryId: String?, val isRefresh: Boolean) {
    override fun toString(): String = "Params(categoryId=$categoryId, isRefresh=$isRefresh)"
}
