/*
 * Hand-written kotlinx.serialization serializer for Channel that reads and writes its five
 * properties as one structure, in the element order set by the descriptor. serialize always writes
 * name, key and value, and drops index and extra when they hold their defaults unless the format
 * asks for defaults. deserialize accepts elements in any order, fills absent optional ones from
 * the same defaults, and throws MissingFieldException when name, key or value is absent. Extra
 * items go through ExtraSerializer, and FeedbackSerializer wraps this object in a list.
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
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object ChannelSerializer : GeneratedSerializer<Channel> {

    /**
     * Element indices 0 to 4 come from the addElement order below and must match the indices used
     * in serialize, deserialize and childSerializers; index and extra are flagged optional so
     * input may leave them out.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.feedback.Feedback.Channel", this@ChannelSerializer, 5) {
        init {
            addElement("name")
            addElement("key")
            addElement("value")
            addElement("index", true)
            addElement("extra", true)
        }
    }

    /**
     * Child serializers are listed in descriptor index order, and the last entry must stay
     * ListSerializer(ExtraSerializer) to agree with serialize and deserialize.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        ListSerializer(ExtraSerializer)
    )

    override fun serialize(encoder: Encoder, obj: Channel) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, obj.name)
        compositeOutput.encodeStringElement(descriptor, 1, obj.key)
        compositeOutput.encodeStringElement(descriptor, 2, obj.value)
        // Index 0 is written only when the format asks for defaults, so Channel("a","k","v")
        // encodes three elements and decodes back with index 0.
        if (obj.index != 0 || compositeOutput.shouldEncodeElementDefault(this.descriptor, 3)) compositeOutput.encodeIntElement(descriptor, 3, obj.index)
        // An empty extra list is skipped the same way; decoding restores it as emptyList() below.
        if (obj.extra != emptyList<Extra>() || compositeOutput.shouldEncodeElementDefault(this.descriptor, 4)) compositeOutput.encodeSerializableElement(descriptor, 4, ListSerializer(ExtraSerializer), obj.extra)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): Channel {
        var name: String? = null
        var key: String? = null
        var value: String? = null
        // Starts at 0 rather than null, so input without an index element yields 0, matching the
        // constructor default.
        var index: Int? = 0
        var extra: List<Extra>? = null
        var input = decoder.beginStructure(descriptor)

        // A repeated "extra" element is merged into the list read before
        fun readExtra(old: List<Extra>?): List<Extra> {
            val serializer = ListSerializer(ExtraSerializer)
            return if (old != null) input.decodeSerializableElement(descriptor, 4, serializer, old)
            else input.decodeSerializableElement(descriptor, 4, serializer)
        }

        loop@ while (true) {
            when (val i = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                -2 -> {
                    name = input.decodeStringElement(descriptor, 0)
                    key = input.decodeStringElement(descriptor, 1)
                    value = input.decodeStringElement(descriptor, 2)
                    index = input.decodeIntElement(descriptor, 3)
                    extra = readExtra(extra)
                    break@loop
                }
                // A repeated scalar element overwrites the earlier value, so name "a" then name
                // "b" gives "b".
                0 -> name = input.decodeStringElement(descriptor, 0)
                1 -> key = input.decodeStringElement(descriptor, 1)
                2 -> value = input.decodeStringElement(descriptor, 2)
                3 -> index = input.decodeIntElement(descriptor, 3)
                4 -> extra = readExtra(extra)
                else -> throw UnknownFieldException(i)
            }
        }
        // Closes the structure once every element has been read and before the object is built.
        input.endStructure(descriptor)

        // A required field that never arrived throws here, while the optional ones fall back to 0
        // and an empty list, the same values the constructor uses.
        return Channel(
            name?:throw MissingFieldException("name"),
            key?:throw MissingFieldException("key"),
            value?:throw MissingFieldException("value"),
            index?:0,
            extra?:emptyList()
        )
    }
}
