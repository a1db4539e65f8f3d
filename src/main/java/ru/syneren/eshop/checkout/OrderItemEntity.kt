/*
 * Holds one serializable order item with its amounts as Float, and derives a line total that
 * serialization skips.
 */
package ru.syneren.eshop.checkout

import app.model.Measure
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
class OrderItemEntity (
        val catalogItemId: String,
        val description: String?,
        val id: String,
        val image: String?,
        val measure: Measure,
        val name: String?,
        val oldPrice: Float?,
        val price: Float,
        val quantity: Float,
        val remoteId: String?,
        val shopId: String?,
        val unit: Float
){
    /**
     * Computed at construction as price * (quantity / unit); price 100, quantity 3 and unit 0.5
     * give 600, and unit 0 gives Infinity or NaN.
     */
    @Transient
    val total = price * (quantity / unit)
}

typealias CartItem2 = OrderItemEntity

/** the order item that checkout's OrderItemSerializer reads and writes */
typealias OrderItem = OrderItemEntity
