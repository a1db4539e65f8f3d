/*
 * Holds one order line; every field is nullable with a null default, and OrderItemSerializer
 * handles its encoding.
 */
package app.model

import kotlinx.serialization.Serializable

@Serializable(with = OrderItemSerializer::class)
data class OrderItem(val catalogItemId: String? = null, val description: String? = null, val id: String? = null, val image: String? = null, val measure: Measure? = null, val name: String? = null, val oldPrice: Double? = null, val price: Double? = null, val quantity: Double? = null, val remoteId: String? = null, val shopId: String? = null, val unit: Double? = null)
