/*
 * Converts SignupResponse to and from a structure with two required string elements, cid and uid.
 * Encoding hands field writing to SignupResponse.writeSelf. Decoding collects both strings and
 * passes a bit mask of which ones were seen to the constructor.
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
import kotlinx.serialization.internal.StringSerializer

object SLSignupResponseSerializer : GeneratedSerializer<SignupResponse> {

    /**
     * Both elements are marked required rather than optional.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLSignupResponse", this, 2) {
        init {
            addElement("cid", false)
            addElement("uid", false)
        }
    }

    override fun serialize(encoder: Encoder, value: SignupResponse) {
        encodeBody(encoder, value)
    }

    fun encodeBody(encoder: Encoder, obj: SignupResponse) {
        val output = encoder.beginStructure(descriptor)
        SignupResponse.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SignupResponse {
        val input = decoder.beginStructure(descriptor)
        var str1: String? = null
        var str2: String? = null
        // After -2 every element is read in declaration order without asking the decoder for indices
        var readAll = false
        var next = 0
        // i gets bit 1 when cid is read and bit 2 when uid is read, so a value of 3 means both
        // arrived.
        var i = 0
        loop@ while (true) {
            when (val v = if (readAll) next++ else input.decodeElementIndex(descriptor)) {
                -2 -> readAll = true
                -1 -> break@loop
                0 -> {
                    str1 = input.decodeStringElement(descriptor, 0)
                    i = i or 1
                }
                1 -> {
                    str2 = input.decodeStringElement(descriptor, 1)
                    i = i or 2
                    if (readAll) break@loop
                }
                else -> throw UnknownFieldException(v)
            }
        }
        input.endStructure(descriptor)
        // The seen-mask goes in as the first argument, and the last argument is always null. For
        // example, input with only uid yields mask 2 and a null cid.
        return SignupResponse(i, str1, str2, null)
    }

    /**
     * Plain non-null String serializers, matching the two required elements.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, StringSerializer)
}
