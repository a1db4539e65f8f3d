/*
 * Converts CatalogResponseFetched into CatalogResponse. count is copied, a null results becomes an
 * empty list, and filters becomes PriceBounds only when the aggregations object holds both min and
 * max. Otherwise filters is null.
 */
package ru.syneren.eshop.catalog.model

import app.model.CatalogResponseFetched

fun CatalogResponseFetched.toEntity(): CatalogResponse {
  return CatalogResponse(
    filters = aggregations?.let { jsonElement ->
      val obj = jsonElement.jsonObject
      val min = obj["min"]?.let { kotlinx.serialization.json.m.d(it) }?.toInt()
      val max = obj["max"]?.let { kotlinx.serialization.json.m.d(it) }?.toInt()
      if (min != null && max != null) {
        PriceBounds(min, max)
      } else null
    },
    count = count,
    items = results.orEmpty(),
  )
}
