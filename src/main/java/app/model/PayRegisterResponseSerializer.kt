/*
 * Converts its response type to and from kotlinx.serialization formats as two required string
 * elements, with formUrl at index 0 and paymentId at index 1. deserialize reads both strings with
 * the same index loop as the other serializers and records each one in a bitmask. It builds the
 * response only if both bits are set. serialize opens the structure, leaves the field writing to
 * the response type's writeSelf, and then closes it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PayRegisterResponseSerializer : GeneratedSerializer<SLPayRegisterSberbankResponse> {
    // Index meaning that all elements follow in declaration order
    private const val READ_ALL = -2

    /**
     * Both elements are added with the optional flag false, which marks them as required in the
     * descriptor.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLPayRegisterSberbankResponse", this, 2) {
        init {
            addElement("formUrl", false)
            addElement("paymentId", false)
        }
    }
    override fun deserialize(decoder: Decoder): SLPayRegisterSberbankResponse {
        val output: CompositeDecoder = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        // The locals start null; the bitmask, not the null, shows whether an element was read.
        var local0: String? = null
        var local1: String? = null
        var readAll = false
        var readAllIndex = 0
        var loop = true
        while (loop) {
            val i = when {
                !readAll -> output.decodeElementIndex(descriptor)
                readAllIndex < 2 -> readAllIndex++
                else -> CompositeDecoder.DECODE_DONE
            }
            when (i) {
                READ_ALL -> readAll = true
                0 -> {
                    local0 =
                        output.decodeStringElement(descriptor, 0)
                    // Bit 1 marks formUrl as read, and bit 2 below marks paymentId.
                    bitMask0 = bitMask0 or 1; continue
                }
                1 -> {
                    local1 =
                        output.decodeStringElement(descriptor, 1)
                    bitMask0 = bitMask0 or 2; continue
                }
                // Any index other than 0, 1, READ_ALL and DECODE_DONE fails with
                // UnknownFieldException.
                CompositeDecoder.DECODE_DONE -> loop = false
                else -> throw UnknownFieldException(i)
            }
        }
        output.endStructure(descriptor)
        // Example: input with only formUrl leaves bitMask0 = 1, so 1 and 2 gives 0 and the read
        // fails with MissingFieldException("paymentId"). With both elements present, bitMask0 = 3
        // and both non-null asserts hold.
        return SLPayRegisterSberbankResponse(
            formUrl = if ((bitMask0 and 1) != 0) local0!! else throw MissingFieldException("formUrl"),
            paymentId = if ((bitMask0 and 2) != 0) local1!! else throw MissingFieldException("paymentId")
        )
    }
    override fun serialize(encoder: Encoder, value: SLPayRegisterSberbankResponse) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        // writeSelf receives the already opened encoder and this descriptor, so the indexes it
        // writes must match formUrl at 0 and paymentId at 1.
        SLPayRegisterSberbankResponse.writeSelf(
            value,
            output,
            descriptor
        )
        output.endStructure(descriptor)
    }
    /**
     * Two non-null string serializers, in index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(String.serializer(), String.serializer())
    }
}
