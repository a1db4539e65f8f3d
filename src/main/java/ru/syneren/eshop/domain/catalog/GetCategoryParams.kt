package ru.syneren.eshop.domain.catalog

internal data class GetCategoryParams(val categoryId: String)
