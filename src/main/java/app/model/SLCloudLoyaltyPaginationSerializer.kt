/*
 * Serializes LoyaltyPagination as a structure with one required Double element, total. The
 * file-level suppressions and the opt-in allow use of kotlinx.serialization's internal
 * generated-serializer classes. On reading, deserialize accepts either a sequential format or
 * index-by-index decoding and records in a bit mask whether total arrived. It throws
 * MissingFieldException when total is absent. On writing, serialize emits only total.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(InternalSerializationApi::class)
object SLCloudLoyaltyPaginationSerializer : GeneratedSerializer<LoyaltyPagination> {
    /**
     * The element count passed here must equal the number of addElement calls. Passing false marks
     * total as not optional.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLCloudLoyaltyPagination", this, 1).apply {
            addElement("total", false)
        }

    /**
     * The array order must follow element indices, so Double sits at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(Double.serializer())

    override fun deserialize(decoder: Decoder): LoyaltyPagination {
        // Although named page, this holds the decoded total. The 0.0 start is never returned,
        // because the bit check below throws first.
        var page = 0.0
        var seen0: Int = 0
        decoder.decodeStructure(descriptor) {
            // Formats that write elements in order are read without index lookup
            if (decodeSequentially()) {
                page = decodeDoubleElement(descriptor, 0)
                seen0 = seen0 or 0x1
            } else {
                var done = false
                while (!done) {
                    // decodeElementIndex yields the next element's index or DECODE_DONE. Any index
                    // but 0 raises UnknownFieldException.
                    when (val i = decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> done = true
                        0 -> {page = decodeDoubleElement(descriptor, 0)
                        seen0 = seen0 or 0x1}
                        else -> throw UnknownFieldException(i)
                    }
                }
            }
        }
        // For input {"total": 5}, seen0 becomes 0x1 and the result carries 5.0. For {}, seen0
        // stays 0 and MissingFieldException("total") is thrown.
        return LoyaltyPagination(total = if ((seen0 and 0x1) != 0) page else throw MissingFieldException("total"))
    }

    override fun serialize(encoder: Encoder, value: LoyaltyPagination): Unit {
        encoder.encodeStructure(descriptor) { encodeDoubleElement(descriptor, 0, value.total) }
    }
}
