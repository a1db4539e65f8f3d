/*
 * Reads and writes SLPayBinding with kotlinx.serialization, and the file-level suppression gives
 * it access to the library's internal classes. The descriptor declares three optional, nullable
 * string elements. deserialize walks the element indices the decoder reports and records each
 * element it sees in a bit mask, then builds the object once the structure is closed. serialize
 * writes an element only when it is non-null or when the format asks for defaults.
 * childSerializers reports the element serializers in descriptor order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object PayBindingSerializer : GeneratedSerializer<SLPayBinding> {
    /**
     * The element order fixes indices 0, 1 and 2, which deserialize, serialize and
     * childSerializers all rely on. Adding or reordering an element means changing all four
     * together.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLPayBinding", this, 3).apply {
            // Optional elements may be absent from the input, and deserialize then leaves them
            // null.
            addElement("bindingId", isOptional = true)
            addElement("expiryDate", isOptional = true)
            addElement("maskedPan", isOptional = true)
        }

    override fun deserialize(decoder: Decoder): SLPayBinding {
        val decoder = decoder.beginStructure(descriptor)
        // Bit mask of decoded elements: 1 is bindingId, 2 is expiryDate and 4 is maskedPan. Seeing
        // bindingId and maskedPan leaves it at 5.
        var seenFields = 0
        var bindingId: String? = null
        var expiryDate: String? = null
        var maskedPan: String? = null
        loop@ while (true) {
            // decodeElementIndex returns the next element's index. It returns -1 when the
            // structure ends and -2 when the format decodes sequentially.
            when (val idx = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    // If the key repeats, the value decoded earlier is passed to the decoder as
                    // the previous value.
                    bindingId = if ((seenFields and 1) != 0)
                        decoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable, bindingId)
                    else
                        decoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable)
                    seenFields = seenFields or 1
                }
                1 -> {
                    expiryDate = if ((seenFields and 2) != 0)
                        decoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable, expiryDate)
                    else
                        decoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)
                    seenFields = seenFields or 2
                }
                2 -> {
                    maskedPan = if ((seenFields and 4) != 0)
                        decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable, maskedPan)
                    else
                        decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable)
                    seenFields = seenFields or 4
                }
                // -2: all elements follow in declaration order
                -2 -> {
                    bindingId = if ((seenFields and 1) != 0)
                        decoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable, bindingId)
                    else
                        decoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable)
                    seenFields = seenFields or 1
                    expiryDate = if ((seenFields and 2) != 0)
                        decoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable, expiryDate)
                    else
                        decoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)
                    seenFields = seenFields or 2
                    maskedPan = if ((seenFields and 4) != 0)
                        decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable, maskedPan)
                    else
                        decoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable)
                    seenFields = seenFields or 4
                    // Sequential decoding sends no -1 marker, so the loop has to stop here after
                    // the last element.
                    break@loop
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        // Closes the structure. Elements that never appeared stay null, and no element is
        // required.
        decoder.endStructure(descriptor)
        return SLPayBinding(bindingId = bindingId, expiryDate = expiryDate, maskedPan = maskedPan)
    }

    override fun serialize(encoder: Encoder, obj: SLPayBinding) {
        val encoder = encoder.beginStructure(descriptor)
        // A null element is skipped unless shouldEncodeElementDefault asks for it. A binding
        // holding only maskedPan then writes a single element.
        if (encoder.shouldEncodeElementDefault(descriptor, 0) || obj.bindingId != null) encoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer, obj.bindingId)
        if (encoder.shouldEncodeElementDefault(descriptor, 1) || obj.expiryDate != null) encoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer, obj.expiryDate)
        if (encoder.shouldEncodeElementDefault(descriptor, 2) || obj.maskedPan != null) encoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer, obj.maskedPan)
        encoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        // Returned in descriptor index order, and each one is nullable to match the optional
        // elements.
        return arrayOf(StringSerializer.nullable, StringSerializer.nullable, StringSerializer.nullable)
    }
}
