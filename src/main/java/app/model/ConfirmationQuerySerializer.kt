/*
 * Converts ConfirmationQuery to and from any kotlinx.serialization format through
 * GeneratedSerializer, using a three-element descriptor in which code, type and value are all
 * required. deserialize takes elements in whatever order the decoder reports them and records each
 * one in the seen bit mask. It builds the object only after endStructure, and fails with
 * MissingFieldException for any element that never arrived. serialize writes the same three
 * elements in index order. The file-level suppression is what lets the code reach library-internal
 * classes such as PluginGeneratedSerialDescriptor and StringSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.MissingFieldException

object ConfirmationQuerySerializer : kotlinx.serialization.internal.GeneratedSerializer<ConfirmationQuery> {
    /**
     * The positions 0, 1 and 2 given here are the indices that every decode and encode call below
     * relies on; false marks each element as not optional.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLConfirmationQuery", this, 3).apply {
        addElement("code", false)
        addElement("type", false)
        addElement("value", false)
    }

    override fun deserialize(decoder: Decoder): ConfirmationQuery {
        var code : String? = null
        var type : ContactType? = null
        var value : String? = null
        // Bit mask of the elements read so far: 1 for code, 2 for type, 4 for value.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        whileset@ while (true) {
            // -1 means the structure is finished; any index other than 0, 1, 2 or -2 ends in
            // UnknownFieldException.
            val readIdx = composite.decodeElementIndex(descriptor)
            when(readIdx) {
                -1 -> break@whileset
                -2 -> {
                    // Read every element in order, then finish
                    code = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                    val typeSerializer = ConfirmationQueryTypeSerializer
                    type = (if(seen and 2 != 0) composite.decodeSerializableElement(descriptor, 1, typeSerializer, type) else composite.decodeSerializableElement(descriptor, 1, typeSerializer)) as ContactType?
                    seen = seen or 2
                    value = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                    break@whileset
                }
                0 -> {
                    code = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    val typeSerializer = ConfirmationQueryTypeSerializer
                    // If type has already been read once, the earlier value is handed to the
                    // decoder as the previous value; otherwise the element is decoded fresh.
                    type = (if(seen and 2 != 0) composite.decodeSerializableElement(descriptor, 1, typeSerializer, type) else composite.decodeSerializableElement(descriptor, 1, typeSerializer)) as ContactType?
                    seen = seen or 2
                }
                2 -> {
                    value = composite.decodeStringElement(descriptor, 2)
                    seen = seen or 4
                }
                else -> throw UnknownFieldException(readIdx)
            }
        }
        composite.endStructure(descriptor)
        // Example: input holding code and value but no type leaves type null, so this throws
        // MissingFieldException("type").
        return ConfirmationQuery(code ?: throw MissingFieldException("code"), type ?: throw MissingFieldException("type"), value ?: throw MissingFieldException("value"))
    }

    override fun serialize(encoder: Encoder, obj: ConfirmationQuery) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, obj.code)
        composite.encodeSerializableElement(descriptor, 1, ConfirmationQueryTypeSerializer, obj.type)
        composite.encodeStringElement(descriptor, 2, obj.value)
        composite.endStructure(descriptor)
    }

    /**
     * One serializer per element, listed in descriptor index order so that position i describes
     * element i.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, ConfirmationQueryTypeSerializer, StringSerializer)
}
