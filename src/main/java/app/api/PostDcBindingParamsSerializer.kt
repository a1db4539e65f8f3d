/*
 * Serializes ConfirmParams, whose only required element, body, holds a DcBindingRequest at index
 * 0. serialize writes just that element. deserialize reads element indices until done, tracks a
 * seen body in a bitmask, and throws if no body was decoded.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.api

import app.model.DcBindingRequest
import app.model.DcBindingRequestSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PostDcBindingParamsSerializer: GeneratedSerializer<ConfirmParams> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.DiscountApi.PostDcBindingRequest.Params", this, 1).apply {
            // false means the element is required, which deserialize enforces with its final null
            // check.
            addElement("body", false)
        }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): ConfirmParams {
        // Bit 0 is set once a body element has been read.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var localBodyParam: DcBindingRequest? = null
        var done = false

        while(!done) {
            when (val field = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                // READ_ALL: the elements come in order, so they are read once and decoding stops
                -2, 0 -> { // Body Param
                    // A second body element is decoded with the first passed in as its old value.
                    // Otherwise decoding starts with no prior value.
                    localBodyParam = if ((seen and 0b1) != 0) {
                        composite.decodeSerializableElement(descriptor, 0, DcBindingRequestSerializer, localBodyParam)
                    } else {
                        composite.decodeSerializableElement(descriptor, 0, DcBindingRequestSerializer)
                    }
                    seen = seen or 0b1
                    // Sequential mode reads the one element and stops. Index 0 waits for
                    // DECODE_DONE.
                    done = field == -2
                }
                else -> throw UnknownFieldException(field)
            }
        }

        composite.endStructure(descriptor)

        // For example, an input of {} reaches DECODE_DONE at once, leaves the local null and
        // throws MissingFieldException("body").
        return ConfirmParams(localBodyParam ?: throw MissingFieldException("body"))
    }

    override fun serialize(encoder: Encoder, value: ConfirmParams) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, DcBindingRequestSerializer, value.body)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(DcBindingRequestSerializer)
    }

}
