/*
 * Serializes BodyParams2, a structure with one required element, body, that holds a
 * ConfirmationQuery. serialize writes that element at index 0. deserialize loops over element
 * indices, records which ones it has seen in a bitmask, and fails if body never arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.api

import app.model.ConfirmationQuery
import app.model.ConfirmationQuerySerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PostAuthSigninParamsSerializer: GeneratedSerializer<BodyParams2> {
    /**
     * The body element is marked not optional, so deserialize must find it.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.AuthApi.PostAuthSigninCodeConfirmation.Params", this, 1).apply {
            addElement("body", false)
        }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): BodyParams2 {
        // Bit 0 records that body has been decoded at least once.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var localBodyParam: ConfirmationQuery? = null
        var done = false

        while(!done) {
            when (val field = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                // READ_ALL: the elements come in order, so they are read once and decoding stops
                -2, 0 -> { // Body Param
                    // On a repeated body element, the earlier value is passed in as the old value.
                    // The first occurrence decodes from scratch.
                    localBodyParam = if ((seen and 0b1) != 0) {
                        composite.decodeSerializableElement(descriptor, 0, ConfirmationQuerySerializer, localBodyParam)
                    } else {
                        composite.decodeSerializableElement(descriptor, 0, ConfirmationQuerySerializer)
                    }
                    seen = seen or 0b1
                    // In sequential mode a single pass ends the loop. For index 0 the loop keeps
                    // going until DECODE_DONE.
                    done = field == -2
                }
                else -> throw UnknownFieldException(field)
            }
        }

        composite.endStructure(descriptor)

        // Input with no body element, such as an empty object, leaves the local null. It then
        // throws MissingFieldException after the structure is closed.
        return BodyParams2(localBodyParam ?: throw MissingFieldException("body"))
    }

    override fun serialize(encoder: Encoder, value: BodyParams2) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeSerializableElement(descriptor, 0, ConfirmationQuerySerializer, value.body)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ConfirmationQuerySerializer)
    }

}
