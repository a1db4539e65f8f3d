/*
 * Serializes Feedback as a structure with a single required element, the list of channels, written
 * and read through ListSerializer(ChannelSerializer). deserialize loops over element indices until
 * DECODE_DONE. A repeated elements entry is merged into the list read before rather than replacing
 * it, and MissingFieldException is thrown when none arrived. Feedback.serializer() returns this
 * object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.feedback

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object FeedbackSerializer : GeneratedSerializer<Feedback> {
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.feedback.Feedback", this@FeedbackSerializer, 1) {
        init {
            addElement("elements")
        }
    }

    /**
     * Must stay in step with the list serializer built in serialize and deserialize, since all
     * three describe element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ListSerializer(ChannelSerializer))

    override fun serialize(encoder: Encoder, obj: Feedback) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, ListSerializer(ChannelSerializer), obj.elements)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Feedback {
        var elements: List<Channel>? = null
        var input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                -2, 0 -> {
                    val serializer = ListSerializer(ChannelSerializer)
                    val old = elements
                    // Passing old lets the list serializer add to the channels already read, so an
                    // elements entry given twice, with one and then two channels, yields three.
                    elements = if (old != null) input.decodeSerializableElement(descriptor, 0, serializer, old)
                    else input.decodeSerializableElement(descriptor, 0, serializer)
                    // READ_ALL delivers every element once, in order
                    if (i == -2) break@loop
                }
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)

        // elements is null only if no entry arrived; an empty list is accepted as is.
        return Feedback(
            elements ?: throw MissingFieldException("elements")
        )
    }

}
