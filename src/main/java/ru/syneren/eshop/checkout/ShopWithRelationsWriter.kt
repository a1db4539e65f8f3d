/*
 * Writes all ten elements of a ShopWithRelations to a composite encoder, at indexes 0 to 9 in the
 * order they are declared. Nullable elements go through the nullable element call, so a null is
 * written rather than skipped.
 */
package ru.syneren.eshop.checkout

import app.model.PointSerializer
import app.model.WeekWorkTimeSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import ru.syneren.eshop.data.TimeSpanRangeSerializer

/** The 0.20 plugin's writeSelf, which ShopWithRelationsSerializer calls: every element (none has a default) */
internal fun ShopWithRelations.Companion.writeSelf(self: ShopWithRelations, output: CompositeEncoder, serialDesc: SerialDescriptor) {
    // Each index must match the position of its element in the descriptor passed in. If the
    // indexes were shifted, values would be stored under the wrong element names.
    output.encodeStringElement(serialDesc, 0, self.id)
    output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.address)
    output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.group)
    output.encodeNullableSerializableElement(serialDesc, 3, PointSerializer, self.location)
    output.encodeStringElement(serialDesc, 4, self.name)
    output.encodeNullableSerializableElement(serialDesc, 5, ListSerializer(String.serializer()), self.phones)
    output.encodeNullableSerializableElement(serialDesc, 6, WeekWorkTimeSerializer, self.workTimes)
    // pickupTime is never null, and it is written as a list even when that list is empty.
    output.encodeSerializableElement(serialDesc, 7, ListSerializer(TimeSpanRangeSerializer), self.pickupTime)
    output.encodeBooleanElement(serialDesc, 8, self.isWarehouse)
    output.encodeBooleanElement(serialDesc, 9, self.isVisible)
}
