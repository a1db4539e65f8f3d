/*
 * Converts SLCloudLoyaltyBonuses to and from kotlinx.serialization formats as a structure with two
 * optional, nullable elements: amount at index 0 and expireAt at index 1. The descriptor fixes
 * that order, and serialize, deserialize and childSerializers all depend on the same indices.
 * Writing is delegated to the class's own write function. Reading loops over the element indices
 * the decoder reports, records each element read in a bit mask, and passes that mask to the
 * constructor. The file-level suppression allows use of kotlinx internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object SLCloudLoyaltyBonusesSerializer : GeneratedSerializer<SLCloudLoyaltyBonuses> {
    /**
     * Both elements are marked optional, so input may omit either one. The count 2 must equal the
     * number of addElement calls.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLCloudLoyaltyBonuses", this, 2).apply {
            addElement("amount", true)
            addElement("expireAt", true)
        }

    /**
     * write must run between beginStructure and endStructure on the same descriptor, because it
     * emits the elements into the opened structure.
     */
    override fun serialize(encoder: Encoder, obj: SLCloudLoyaltyBonuses) {
        val compositeOutput = encoder.beginStructure(descriptor)
        SLCloudLoyaltyBonuses.write(obj, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SLCloudLoyaltyBonuses {
        val dec = decoder.beginStructure(descriptor)
        var seen1 = 0
        var localAmount: Double? = null
        var localExpireAt: String? = null
        // index -2 means the format delivers every element in order, -1 means done
        var readAll = false
        loop@ while (true) {
            val idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                -2 -> readAll = true
                -1 -> break@loop
                0, 1 -> Unit
                else -> throw UnknownFieldException(idx)
            }
            if (readAll || idx == 0) {
                // When amount was already read, the earlier value is passed as previousValue so a
                // repeated key goes through the serializer's merge path. Bit 0x1 then marks amount
                // as seen.
                localAmount = if ((seen1 and 0x1) != 0) dec.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer.nullable, localAmount) else dec.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer.nullable)
                seen1 = seen1 or 0x1
            }
            if (readAll || idx == 1) {
                localExpireAt = if ((seen1 and 0x2) != 0) dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable, localExpireAt) else dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)
                seen1 = seen1 or 0x2
            }
            if (readAll) break@loop
        }
        dec.endStructure(descriptor)
        // For input holding only expireAt, seen1 ends as 0x2 and amount stays null. The last
        // argument is always null.
        return SLCloudLoyaltyBonuses(
            seen1,
            localAmount,
            localExpireAt,
            null
        )
    }

    /**
     * The array follows element index order, and both entries are nullable to match the optional
     * elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        DoubleSerializer.nullable,
        StringSerializer.nullable
    )
}
typealias CloudLoyaltyBonusesSerializer = SLCloudLoyaltyBonusesSerializer
