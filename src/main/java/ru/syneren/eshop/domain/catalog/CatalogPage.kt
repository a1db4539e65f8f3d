package ru.syneren.eshop.domain.catalog

import app.model.CatalogItemDto
import app.model.CatalogResponse
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.doubleOrNull
import ru.syneren.eshop.catalog.model.PriceBounds

/** The answer of a catalog request: the found items and the price aggregations "min"/"max", if asked */
internal class CatalogPage(val results: List<CatalogItemDto>, val aggregations: PriceBounds?)

/**
 * The bounds arrive as JSON numbers and are truncated to Int (199.9 → 199). If either one is
 * missing or not a number, there are no bounds at all.
 */
internal fun CatalogResponse.toCatalogEntity(): CatalogPage {
    val obj = aggregations as? JsonObject
    val min = (obj?.get("min") as? JsonPrimitive)?.doubleOrNull?.toInt()
    val max = (obj?.get("max") as? JsonPrimitive)?.doubleOrNull?.toInt()
    /**
     * A missing results list becomes an empty one.
     */
    return CatalogPage(results.orEmpty(), if (min != null && max != null) PriceBounds(min, max) else null)
}
