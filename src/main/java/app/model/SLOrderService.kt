/*
 * Holds an order's datetime, items, resource id and shop id, all optional. writeSelf writes them
 * into an open structure encoder at fixed indices 0 to 3, so the descriptor passed in must list
 * the elements in that order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer

data class SLOrderService(
        val datetime: String? = null,
        val items: List<OrderServiceItem>? = null,
        val resourceId: String? = null,
        val shopId: String? = null
) {
    companion object {

        @JvmStatic
        fun writeSelf(self: SLOrderService, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // A null field is left out unless the encoder wants defaults written, and a set field
            // is always written.
            if (self.datetime != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.datetime)
            }

            if (self.items != null || output.shouldEncodeElementDefault(serialDesc, 1)) {
                // Each list entry is written with SLOrderServiceItemSerializer.
                output.encodeNullableSerializableElement(serialDesc, 1, ArrayListSerializer(SLOrderServiceItemSerializer), self.items)
            }

            if (self.resourceId != null || output.shouldEncodeElementDefault(serialDesc, 2)) {
                output.encodeNullableSerializableElement(serialDesc, 2, StringSerializer, self.resourceId)
            }

            if (self.shopId != null || output.shouldEncodeElementDefault(serialDesc, 3)) {
                output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, self.shopId)
            }
        }
    }
}
