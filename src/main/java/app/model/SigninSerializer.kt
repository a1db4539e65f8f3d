/*
 * Maps SignIn to and from three required string elements named x-cid, x-token and x-uid, so the
 * keys in the format differ from the Kotlin property names. deserialize stores each string by
 * element index and marks it in a bit mask. It then throws MissingFieldException, naming the
 * serial key of the first element that is absent. serialize always writes all three elements in
 * order. The file-level suppression gives access to internal kotlinx.serialization classes.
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
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.StringSerializer

object SigninSerializer : GeneratedSerializer<SignIn> {
    /**
     * Formats read and write the hyphenated names, so renaming the Kotlin properties leaves the
     * encoded keys unchanged.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLSignin", this, 3).apply {
            addElement("x-cid", isOptional = false)
            addElement("x-token", isOptional = false)
            addElement("x-uid", isOptional = false)
        }

    override fun deserialize(decoder: Decoder): SignIn {
        val decoder = decoder.beginStructure(descriptor)
        // Bit 1 is x-cid, 2 is x-token and 4 is x-uid. Input holding only x-cid and x-uid leaves 5
        // and fails on x-token.
        var seenFields = 0
        var _xCid: String? = null
        var _xToken: String? = null
        var _xUid: String? = null
        loop@ while (true) {
            when (val idx = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    _xCid = decoder.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                }
                1 -> {
                    _xToken = decoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                }
                2 -> {
                    _xUid = decoder.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 4
                }
                // -2: all elements follow in declaration order
                -2 -> {
                    _xCid = decoder.decodeStringElement(descriptor, 0)
                    seenFields = seenFields or 1
                    _xToken = decoder.decodeStringElement(descriptor, 1)
                    seenFields = seenFields or 2
                    _xUid = decoder.decodeStringElement(descriptor, 2)
                    seenFields = seenFields or 4
                    // Sequential decoding supplies exactly three elements, so no -1 follows them.
                    break@loop
                }
                -1 -> break@loop
                else -> throw UnknownFieldException(idx)
            }
        }
        decoder.endStructure(descriptor)
        // The !! calls cannot fail, because a set bit means the matching string was assigned.
        return SignIn(
            xCid = if ((seenFields and 1) != 0) _xCid!! else throw MissingFieldException("x-cid"),
            xToken = if ((seenFields and 2) != 0) _xToken!! else throw MissingFieldException("x-token"),
            xUid = if ((seenFields and 4) != 0) _xUid!! else throw MissingFieldException("x-uid")
        )
    }

    override fun serialize(encoder: Encoder, obj: SignIn) {
        val encoder = encoder.beginStructure(descriptor)
        // There are no null or default checks, because every element is required and non-null.
        encoder.encodeStringElement(descriptor, 0, obj.xCid)
        encoder.encodeStringElement(descriptor, 1, obj.xToken)
        encoder.encodeStringElement(descriptor, 2, obj.xUid)
        encoder.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, StringSerializer, StringSerializer)
    }
}
