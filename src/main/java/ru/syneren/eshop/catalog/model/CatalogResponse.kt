/*
 * Serializable catalog reply with optional aggregations and count, plus raw item DTOs.
 */
package ru.syneren.eshop.catalog.model

import app.model.CatalogItemDto
import kotlinx.serialization.Serializable

@Serializable
data class CatalogResponse(
    val aggregations: IntPair?,
    val count: Int?,
    val results: List<CatalogItemDto>
)
