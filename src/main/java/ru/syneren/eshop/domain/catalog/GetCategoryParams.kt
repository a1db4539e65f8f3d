/*
 * Holds the id of the category to look up.
 */
package ru.syneren.eshop.domain.catalog

data class GetCategoryParams(val categoryId: String)
