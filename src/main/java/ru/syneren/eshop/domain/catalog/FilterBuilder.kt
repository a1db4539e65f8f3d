package ru.syneren.eshop.domain.catalog

import app.model.SearchFilter
import kotlinx.serialization.json.JsonPrimitive

/** A filter "the field [parameter] equals [value]" */
internal fun FilterBuilder(value: String, parameter: String): SearchFilter = SearchFilter(field = parameter, value = JsonPrimitive(value))
