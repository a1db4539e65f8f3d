/*
 * Converts OrderStatus values to and from lowercase strings. deserialize reads one string and
 * matches it against nine fixed names, and serialize writes the matching name back, so both tables
 * must list the same pairs for values to round-trip.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object OrderStatusSerializer : KSerializer<OrderStatus> {

    /**
     * Borrows the built-in String descriptor, so formats treat an order status as a plain string
     * primitive.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor

    override fun deserialize(input: Decoder): OrderStatus {
        // Matching is exact and case-sensitive, so a string such as "Create" or "" throws
        // IllegalArgumentException.
        return when (input.decodeString()) {
            "create" -> OrderStatus.CREATE
            "confirmed" -> OrderStatus.CONFIRMED
            "delivery" -> OrderStatus.DELIVERY
            "complete" -> OrderStatus.COMPLETE
            "cancelled" -> OrderStatus.CANCELLED
            "rejected" -> OrderStatus.REJECTED
            "pay" -> OrderStatus.PAY
            "cart" -> OrderStatus.CART
            "await" -> OrderStatus.AWAIT
            else -> throw IllegalArgumentException("SLOrderWithRelations.Status can not be $input")
        }
    }

    override fun serialize(output: Encoder, obj: OrderStatus) {
        // The when has no else branch, so it must cover every OrderStatus value; a new value needs
        // a name here and a matching case in deserialize.
        output.encodeString(when (obj) {
            OrderStatus.CREATE -> "create"
            OrderStatus.CONFIRMED -> "confirmed"
            OrderStatus.DELIVERY -> "delivery"
            OrderStatus.COMPLETE -> "complete"
            OrderStatus.CANCELLED -> "cancelled"
            OrderStatus.REJECTED -> "rejected"
            OrderStatus.PAY -> "pay"
            OrderStatus.CART -> "cart"
            OrderStatus.AWAIT -> "await"
        })
    }
}
