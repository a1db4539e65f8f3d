/*
 * Serializes an Extra as a two-element structure, with key at index 0 and value at index 1, both
 * plain strings and both required. ChannelSerializer uses it through ListSerializer for its extra
 * element. deserialize accepts the two elements in either order, or both at once in the -2 branch,
 * and throws MissingFieldException when either is absent.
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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ExtraSerializer : GeneratedSerializer<Extra> {

    /**
     * Neither addElement call passes the optional flag, so input lacking key or value fails in
     * deserialize instead of getting a default.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.feedback.Feedback.Channel.Extra", this@ExtraSerializer, 2) {

        init {
            addElement("key")
            addElement("value")
        }
    }

    /**
     * Order must match the descriptor: key first, then value.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer(), String.serializer())

    override fun serialize(encoder: Encoder, obj: Extra) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, obj.key)
        compositeOutput.encodeStringElement(descriptor, 1, obj.value)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Extra {
        var key: String? = null
        var value: String? = null
        var input = decoder.beginStructure(descriptor)
        // Loops until DECODE_DONE; a repeated element overwrites the earlier one, so key "a" then
        // key "b" gives key "b".
        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                -2 -> {
                    key = input.decodeStringElement(descriptor, 0)
                    value = input.decodeStringElement(descriptor, 1)
                    break@loop
                }
                0 -> key = input.decodeStringElement(descriptor, 0)
                1 -> value = input.decodeStringElement(descriptor, 1)
                else -> throw UnknownFieldException(i)
            }
        }
        input.endStructure(descriptor)

        // A null here means that element never arrived, which raises MissingFieldException naming
        // it.
        return Extra(
            key?:throw MissingFieldException("key"),
            value?:throw MissingFieldException("value")
        )
    }
}
