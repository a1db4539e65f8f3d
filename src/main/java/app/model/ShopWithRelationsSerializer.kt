/*
 * Converts SLShopWithRelations to and from kotlinx.serialization formats across ten elements, of
 * which only name is required. The descriptor sets the element order, and serialize, deserialize
 * and childSerializers all index into that order, so adding or moving a field means changing all
 * four together. serialize writes the elements in index order and drops null optional ones unless
 * the encoder asks for defaults. deserialize gathers the values the decoder supplies into locals,
 * tracks arrivals in the seen1 bit mask, and builds the object at the end. It fails only when name
 * is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object SLShopWithRelationsSerializer : GeneratedSerializer<SLShopWithRelations> {
    /**
     * Only name, at index 5, is non-optional. The serial name import corresponds to the _import
     * property.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLShopWithRelations", this, 10).apply {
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

    /**
     * Each optional element is skipped when null unless shouldEncodeElementDefault returns true.
     * For example, a shop with only id and name set writes just id and name when defaults are not
     * encoded.
     */
    override fun serialize(encoder: Encoder, obj: SLShopWithRelations) {
        val compositeOutput = encoder.beginStructure(descriptor)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || obj.address != null) compositeOutput.encodeNullableSerializableElement(descriptor, 0, StringSerializer, obj.address)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 1) || obj.group != null) compositeOutput.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.group)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 2) || obj.id != null) compositeOutput.encodeNullableSerializableElement(descriptor, 2, StringSerializer, obj.id)
        // The import element takes its value from _import.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 3) || obj._import != null) compositeOutput.encodeNullableSerializableElement(descriptor, 3, BooleanSerializer, obj._import)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 4) || obj.location != null) compositeOutput.encodeNullableSerializableElement(descriptor, 4, SLPointSerializer, obj.location)
        // name has no null case and no condition, so it is written on every call.
        compositeOutput.encodeStringElement(descriptor, 5, obj.name)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 6) || obj.phones != null) compositeOutput.encodeNullableSerializableElement(descriptor, 6, ArrayListSerializer(StringSerializer), obj.phones)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 7) || obj.timezone != null) compositeOutput.encodeNullableSerializableElement(descriptor, 7, StringSerializer, obj.timezone)
        // Nested values are delegated to SLWeekWorkTimeSerializer here, to SLPointSerializer for
        // location, and to an ArrayListSerializer wrapping SLPropertySerializer for properties.
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 8) || obj.workTimes != null) compositeOutput.encodeNullableSerializableElement(descriptor, 8, SLWeekWorkTimeSerializer, obj.workTimes)
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 9) || obj.properties != null) compositeOutput.encodeNullableSerializableElement(descriptor, 9, ArrayListSerializer(SLPropertySerializer), obj.properties)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Each element read sets bit 1 shl index in seen1, from 0x1 for address up to 0x200 for
     * properties. Input carrying only name and phones ends with seen1 = 0x20 or 0x40 = 0x60.
     */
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
            // On a repeated key the earlier value is passed back as previousValue, so the element
            // serializer can merge into it. A first occurrence decodes without a previous value.
            if (readAll || idx == 0) {
                localAddress = if ((seen1 and 0x1) != 0) dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable, localAddress) else dec.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable)
                seen1 = seen1 or 0x1
            }
            if (readAll || idx == 1) {
                localGroup = if ((seen1 and 0x2) != 0) dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable, localGroup) else dec.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)
                seen1 = seen1 or 0x2
            }
            if (readAll || idx == 2) {
                localId = if ((seen1 and 0x4) != 0) dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable, localId) else dec.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable)
                seen1 = seen1 or 0x4
            }
            if (readAll || idx == 3) {
                localImport = if ((seen1 and 0x8) != 0) dec.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.nullable, localImport) else dec.decodeNullableSerializableElement(descriptor, 3, BooleanSerializer.nullable)
                seen1 = seen1 or 0x8
            }
            if (readAll || idx == 4) {
                localLocation = if ((seen1 and 0x10) != 0) dec.decodeNullableSerializableElement(descriptor, 4, SLPointSerializer.nullable, localLocation) else dec.decodeNullableSerializableElement(descriptor, 4, SLPointSerializer.nullable)
                seen1 = seen1 or 0x10
            }
            if (readAll || idx == 5) {
                // Unlike the other elements, name ignores any earlier value, and a repeat simply
                // overwrites it.
                localName = dec.decodeStringElement(descriptor, 5)
                seen1 = seen1 or 0x20
            }
            if (readAll || idx == 6) {
                // The nullable list serializer is built inside the branch, so it is created only
                // when phones is actually read.
                val phonesSerializer = ArrayListSerializer(StringSerializer).nullable
                localPhones = if ((seen1 and 0x40) != 0) dec.decodeNullableSerializableElement(descriptor, 6, phonesSerializer, localPhones) else dec.decodeNullableSerializableElement(descriptor, 6, phonesSerializer)
                seen1 = seen1 or 0x40
            }
            if (readAll || idx == 7) {
                localTimezone = if ((seen1 and 0x80) != 0) dec.decodeNullableSerializableElement(descriptor, 7, StringSerializer.nullable, localTimezone) else dec.decodeNullableSerializableElement(descriptor, 7, StringSerializer.nullable)
                seen1 = seen1 or 0x80
            }
            if (readAll || idx == 8) {
                localWorkTimes = if ((seen1 and 0x100) != 0) dec.decodeNullableSerializableElement(descriptor, 8, SLWeekWorkTimeSerializer.nullable, localWorkTimes) else dec.decodeNullableSerializableElement(descriptor, 8, SLWeekWorkTimeSerializer.nullable)
                seen1 = seen1 or 0x100
            }
            if (readAll || idx == 9) {
                // The same pattern applies to properties: the list serializer is created only when
                // the element is present.
                val propertiesSerializer = ArrayListSerializer(SLPropertySerializer).nullable
                localProperties = if ((seen1 and 0x200) != 0) dec.decodeNullableSerializableElement(descriptor, 9, propertiesSerializer, localProperties) else dec.decodeNullableSerializableElement(descriptor, 9, propertiesSerializer)
                seen1 = seen1 or 0x200
            }
            // In sequential mode, one pass through all ten branches has read every element in
            // index order, so the loop stops after that pass.
            if (readAll) break@loop
        }
        dec.endStructure(descriptor)
        // Absent optional elements stay null, so input containing only name yields a shop whose
        // other nine fields are null. seen1 is not passed to the constructor; only a null name
        // raises MissingFieldException.
        return SLShopWithRelations(
            address = localAddress,
            group = localGroup,
            id = localId,
            _import = localImport,
            location = localLocation,
            name = localName ?: throw MissingFieldException("name"),
            phones = localPhones,
            timezone = localTimezone,
            workTimes = localWorkTimes,
            properties = localProperties
        )
    }

    /**
     * The array is listed in element index order. name alone uses the non-nullable
     * StringSerializer, which matches its required status in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        StringSerializer.nullable,
        StringSerializer.nullable,
        BooleanSerializer.nullable,
        SLPointSerializer.nullable,
        StringSerializer,
        ArrayListSerializer(StringSerializer).nullable,
        StringSerializer.nullable,
        SLWeekWorkTimeSerializer.nullable,
        ArrayListSerializer(SLPropertySerializer).nullable
    )
}
typealias ShopWithRelationsSerializer = SLShopWithRelationsSerializer
