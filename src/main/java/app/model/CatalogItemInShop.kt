/*
 * Serializable record of one catalog item in one shop: its price and count, plus optional discount
 * price, badge and measure, which decode as null when absent.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class CatalogItemInShop(
    val badgeColor: String? = null,
    val badgeText: String? = null,
    val catalogItemId: String,
    val count: Double,
    val discountPrice: Double? = null,
    @Serializable(with = MeasureSerializer::class) val measure: MeasureUnit? = null,
    val price: Double,
    val shopId: String
)
