/*
 * Holds one item's stock and price figures for a shop. Every field is nullable and defaults to
 * null, so serialized input may leave any of them out.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable
data class CatalogItemRemains(
    val badgeColor: String? = null,
    val badgeText: String? = null,
    val count: Double? = null,
    val discountPrice: Double? = null,
    val price: Double? = null,
    val shopId: String? = null
) {

    /**
     * Prints the fields under the label SLCatalogItemRemains rather than the class name.
     */
    override fun toString(): String {
        return "SLCatalogItemRemains(badgeColor=$badgeColor, badgeText=$badgeText, count=$count, discountPrice=$discountPrice, price=$price, shopId=$shopId)"
    }

    companion object {
        
    }
}
