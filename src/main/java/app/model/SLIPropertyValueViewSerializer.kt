/*
 * Maps each ValueType constant to a fixed camel-cased string and back. It reuses String's
 * descriptor, so formats treat the value as a primitive string.
 */
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object SLIPropertyValueViewSerializer : KSerializer<ValueType> {
    /**
     * Sharing the String descriptor means schemas see a plain string, not an enum with listed
     * cases.
     */
    override val descriptor: SerialDescriptor = String.serializer().descriptor
    /**
     * Because this when is an expression over the enum, adding a ValueType constant stops
     * compilation until a string is given here. The deserialize branch below then needs the
     * matching entry.
     */
    override fun serialize(encoder: Encoder, value: ValueType) = encoder.encodeString(when(value) {
        ValueType.VNONE -> "vNone"
        ValueType.VRANGE -> "vRange"
        ValueType.VSELECT -> "vSelect"
        ValueType.VMULTISELECT -> "vMultiSelect"
        ValueType.VCHECKBOX -> "vCheckbox"
        ValueType.VPOINT -> "vPoint"
        ValueType.VIMAGEURL -> "vImageUrl"
        ValueType.VURL -> "vUrl"
        ValueType.VINFOSYSTEMID -> "vInfosystemId"
        ValueType.VINFOSYSTEMITEMID -> "vInfosystemItemId"
        ValueType.VCATALOGGROUPID -> "vCatalogGroupId"
        ValueType.VCATALOGITEMID -> "vCatalogItemId"
        ValueType.VSHOPGROUPID -> "vShopGroupId"
        ValueType.VSHOPITEMID -> "vShopItemId"
        ValueType.VDOCUMENTGROUPID -> "vDocumentGroupId"
        ValueType.VDOCUMENTITEMID -> "vDocumentItemId"
        ValueType.VDOCUMENTITEMNAME -> "vDocumentItemName"
        ValueType.VDATE -> "vDate"
        ValueType.VDATETIME -> "vDateTime"
    })
    /**
     * Matching is exact and case-sensitive. For example, "vDate" gives VDATE, while "vdate" or an
     * empty string falls to else and throws IllegalArgumentException naming the value.
     */
    override fun deserialize(decoder: Decoder): ValueType = when(val v = decoder.decodeString()) {
        "vNone" -> ValueType.VNONE
        "vRange" -> ValueType.VRANGE
        "vSelect" -> ValueType.VSELECT
        "vMultiSelect" -> ValueType.VMULTISELECT
        "vCheckbox" -> ValueType.VCHECKBOX
        "vPoint" -> ValueType.VPOINT
        "vImageUrl" -> ValueType.VIMAGEURL
        "vUrl" -> ValueType.VURL
        "vInfosystemId" -> ValueType.VINFOSYSTEMID
        "vInfosystemItemId" -> ValueType.VINFOSYSTEMITEMID
        "vCatalogGroupId" -> ValueType.VCATALOGGROUPID
        "vCatalogItemId" -> ValueType.VCATALOGITEMID
        "vShopGroupId" -> ValueType.VSHOPGROUPID
        "vShopItemId" -> ValueType.VSHOPITEMID
        "vDocumentGroupId" -> ValueType.VDOCUMENTGROUPID
        "vDocumentItemId" -> ValueType.VDOCUMENTITEMID
        "vDocumentItemName" -> ValueType.VDOCUMENTITEMNAME
        "vDate" -> ValueType.VDATE
        "vDateTime" -> ValueType.VDATETIME
        else -> throw IllegalArgumentException("SLIPropertyValue.View can not be $v")
    }
}
typealias ValueTypeSerializer = SLIPropertyValueViewSerializer
