package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.DoubleSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object SLCloudLoyaltyBonusesSerializer : GeneratedSerializer<SLCloudLoyaltyBonuses> {
    override val descriptor: SerialDescriptor =
        SerialClassDescImpl("ru.syneren.sl.summer.model.SLCloudLoyaltyBonuses", this).apply {
            addElement("amount", true)
            addElement("expireAt", true)
        }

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
                localAmount = if ((seen1 and 0x1) != 0) dec.updateNullableSerializableElement(descriptor, 0, DoubleSerializer, localAmount) else dec.decodeNullableSerializableElement(descriptor, 0, DoubleSerializer)
                seen1 = seen1 or 0x1
            }
            if (readAll || idx == 1) {
                localExpireAt = if ((seen1 and 0x2) != 0) dec.updateNullableSerializableElement(descriptor, 1, StringSerializer, localExpireAt) else dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer)
                seen1 = seen1 or 0x2
            }
            if (readAll) break@loop
        }
        dec.endStructure(descriptor)
        return SLCloudLoyaltyBonuses(
            seen1,
            localAmount,
            localExpireAt,
            null
        )
    }

    override fun patch(decoder: Decoder, old: SLCloudLoyaltyBonuses): SLCloudLoyaltyBonuses = super.patch(decoder, old)
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        makeNullable(DoubleSerializer),
        makeNullable(StringSerializer)
    )
}
