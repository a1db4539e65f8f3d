/*
 * Converts DcBindingRequest to and from a structure holding one required string element, number,
 * at descriptor index 0. deserialize loops over the indices the decoder reports, and serialize
 * writes the single element; each does its work between beginStructure and endStructure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DcBindingRequestSerializer : GeneratedSerializer<DcBindingRequest> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLDcBindingRequest", this, 1) {
        init {
            addElement("number", false)
        }
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())

    override fun deserialize(decoder: Decoder): DcBindingRequest {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        var number: String? = null
        // Index -2 reads number and stops at once, and DECODE_DONE stops. Index 0 reads number,
        // and a repeated index 0 overwrites the earlier value. Any other index raises
        // UnknownFieldException.
        loopMy@ while (true) { when (val index = input.decodeElementIndex(desc)) { -2 -> { number = input.decodeStringElement(desc, 0); break@loopMy} CompositeDecoder.DECODE_DONE -> { break@loopMy } 0 -> { number = input.decodeStringElement(desc, 0) } else -> throw UnknownFieldException(index) }
        }
        input.endStructure(desc)
        // number is still null only when the input never held it, so that case raises
        // MissingFieldException instead of building a request.
        return DcBindingRequest(number?:throw MissingFieldException("number")
        )
    }

    override fun serialize(encoder: Encoder, value: DcBindingRequest) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        output.encodeStringElement(desc, 0, value.number)
        output.endStructure(desc)
    }
}
