package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object SLShopWithRelationsSerializer : GeneratedSerializer<SLShopWithRelations> {
    override val descriptor: SerialDescriptor =
        SerialClassDescImpl("ru.syneren.sl.summer.model.SLShopWithRelations", this).apply {
            addElement("address", true)
            addElement("group", true)
            addElement("id", true)
            addElement("import", true)
            addElement("location", true)
            addElement("name", false)
            addElement("phones", true)
            addElement("timezone", true)
            addElement("workTimes", true)
            addElement("properties", true)
        }

    override fun serialize(encoder: Encoder, obj: SLShopWithRelations) {
        val compositeOutput = encoder.beginStructure(descriptor)
        SLShopWithRelations.write(obj, compositeOutput, descriptor)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SLShopWithRelations {
        val dec = decoder.beginStructure(descriptor)
        var seen1 = 0
        var localAddress: String? = null
        var localGroup: String? = null
        var localId: String? = null
        var localImport: Boolean? = null
        var localLocation: SLPoint? = null
        var localName: String? = null
        var localPhones: List<String>? = null
        var localTimezone: String? = null
        var localWorkTimes: WeekWorkTime? = null
        var localProperties: List<SLProperty>? = null
        // index -2 means the format delivers every element in order, -1 means done
        var readAll = false
        loop@ while (true) {
            val idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                -2 -> readAll = true
                -1 -> break@loop
                in 0..9 -> Unit
                else -> throw UnknownFieldException(idx)
            }
            if (readAll || idx == 0) {
                localAddress = if ((seen1 and 0x1) != 0) dec.updateNullableSerializableElement(descriptor, 0, StringSerializer, localAddress) else dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer)
                seen1 = seen1 or 0x1
            }
            if (readAll || idx == 1) {
                localGroup = if ((seen1 and 0x2) != 0) dec.updateNullableSerializableElement(descriptor, 1, StringSerializer, localGroup) else dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer)
                seen1 = seen1 or 0x2
            }
            if (readAll || idx == 2) {
                localId = if ((seen1 and 0x4) != 0) dec.updateNullableSerializableElement(descriptor, 2, StringSerializer, localId) else dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer)
                seen1 = seen1 or 0x4
            }
            if (readAll || idx == 3) {
                localImport = if ((seen1 and 0x8) != 0) dec.updateNullableSerializableElement(descriptor, 3, BooleanSerializer, localImport) else dec.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer)
                seen1 = seen1 or 0x8
            }
            if (readAll || idx == 4) {
                localLocation = if ((seen1 and 0x10) != 0) dec.updateNullableSerializableElement(descriptor, 4, SLPointSerializer, localLocation) else dec.decodeNullableSerializableElement(descriptor, 4, SLPointSerializer)
                seen1 = seen1 or 0x10
            }
            if (readAll || idx == 5) {
                localName = dec.decodeStringElement(descriptor, 5)
                seen1 = seen1 or 0x20
            }
            if (readAll || idx == 6) {
                val phonesSerializer = ArrayListSerializer(StringSerializer)
                localPhones = if ((seen1 and 0x40) != 0) dec.updateNullableSerializableElement(descriptor, 6, phonesSerializer, localPhones) else dec.decodeNullableSerializableElement(descriptor, 6, phonesSerializer)
                seen1 = seen1 or 0x40
            }
            if (readAll || idx == 7) {
                localTimezone = if ((seen1 and 0x80) != 0) dec.updateNullableSerializableElement(descriptor, 7, StringSerializer, localTimezone) else dec.decodeNullableSerializableElement(descriptor, 7, StringSerializer)
                seen1 = seen1 or 0x80
            }
            if (readAll || idx == 8) {
                localWorkTimes = if ((seen1 and 0x100) != 0) dec.updateNullableSerializableElement(descriptor, 8, SLWeekWorkTimeSerializer, localWorkTimes) else dec.decodeNullableSerializableElement(descriptor, 8, SLWeekWorkTimeSerializer)
                seen1 = seen1 or 0x100
            }
            if (readAll || idx == 9) {
                val propertiesSerializer = ArrayListSerializer(SLPropertySerializer)
                localProperties = if ((seen1 and 0x200) != 0) dec.updateNullableSerializableElement(descriptor, 9, propertiesSerializer, localProperties) else dec.decodeNullableSerializableElement(descriptor, 9, propertiesSerializer)
                seen1 = seen1 or 0x200
            }
            if (readAll) break@loop
        }
        dec.endStructure(descriptor)
        return SLShopWithRelations(
            seen1,
            localAddress,
            localGroup,
            localId,
            localImport,
            localLocation,
            localName,
            localPhones,
            localTimezone,
            localWorkTimes,
            localProperties,
            null
        )
    }

    override fun patch(decoder: Decoder, old: SLShopWithRelations): SLShopWithRelations = super.patch(decoder, old)
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        makeNullable(StringSerializer),
        makeNullable(StringSerializer),
        makeNullable(StringSerializer),
        makeNullable(BooleanSerializer),
        makeNullable(SLPointSerializer),
        StringSerializer,
        makeNullable(ArrayListSerializer(StringSerializer)),
        makeNullable(StringSerializer),
        makeNullable(SLWeekWorkTimeSerializer),
        makeNullable(ArrayListSerializer(SLPropertySerializer))
    )
}
