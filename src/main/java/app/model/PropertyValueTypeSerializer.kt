/*
 * Encodes each ItemPropertyType constant as its camel-case string, such as ipString or ipImage,
 * and decodes those strings back, so formats see the type as a bare string value.
 */
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor

object PropertyValueTypeSerializer : KSerializer<ItemPropertyType> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ru.syneren.sl.summer.model.SLIPropertyValue.Type", PrimitiveKind.STRING)

    /**
     * The when is an expression over all seven constants, so adding a constant without a string
     * here stops compilation.
     */
    override fun serialize(encoder: Encoder, value: ItemPropertyType) = encoder.encodeString(when (value) {
        ItemPropertyType.IPSTRING -> "ipString"
        ItemPropertyType.IPINTEGER -> "ipInteger"
        ItemPropertyType.IPBOOLEAN -> "ipBoolean"
        ItemPropertyType.IPFLOAT -> "ipFloat"
        ItemPropertyType.IPOBJECT -> "ipObject"
        ItemPropertyType.IPOPTION -> "ipOption"
        ItemPropertyType.IPIMAGE -> "ipImage"
    })

    /**
     * Each string written by serialize decodes back to the same constant; any other or differently
     * cased string throws IllegalArgumentException naming the value.
     */
    override fun deserialize(decoder: Decoder): ItemPropertyType = when (val value = decoder.decodeString()) {
        "ipBoolean" -> ItemPropertyType.IPBOOLEAN
        "ipInteger" -> ItemPropertyType.IPINTEGER
        "ipObject" -> ItemPropertyType.IPOBJECT
        "ipOption" -> ItemPropertyType.IPOPTION
        "ipString" -> ItemPropertyType.IPSTRING
        "ipFloat" -> ItemPropertyType.IPFLOAT
        "ipImage" -> ItemPropertyType.IPIMAGE
        else -> throw IllegalArgumentException("SLIPropertyValue.Type can not be $value")
    }
}
/**
 * The alias gives the same object a second name that matches the enum.
 */
typealias ItemPropertyTypeSerializer = PropertyValueTypeSerializer
