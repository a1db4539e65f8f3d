/*
 * Declares a single-row insert with these columns; extending Transacter lets callers group many
 * inserts in one transaction. body, competitors_info and updated_at are the only nullable
 * arguments.
 */
package ru.syneren.eshop.data

import com.squareup.sqldelight.Transacter

interface ShopInserter: Transacter {
    fun insert(
        id: String,
        name: String,
        body: String?,
        description: String,
        price: Double,
        image_url: String,
        badge_text: String,
        badge_color: String,
        unit: Double,
        attributes: String,
        detail_image_urls: String,
        remains: String,
        competitors_info: String?,
        measure: String,
        selectable_properties: String,
        is_hidden: Long,
        updated_at: Long?
    )
}
