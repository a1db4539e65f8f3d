/*
 * Serializes UserBodyParams2, which has two elements: "userId" at index 0, a string, and "body" at
 * index 1, an SLUserWithRelations. Encoding writes them in that order. Decoding accepts them in
 * any order, records each one in a bit of seen, and throws MissingFieldException naming the first
 * field that is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.api

import app.model.SLUserWithRelations
import app.model.SLUserWithRelationsSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object DynamicUserParamsSerializer2 : GeneratedSerializer<UserBodyParams2> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.UsersApi.PostDynamicUserByUserid.Params", this, 2).apply {
        addElement("userId")
        addElement("body")
    }

    override fun deserialize(decoder: Decoder): UserBodyParams2 {
        val compositeInput = decoder.beginStructure(descriptor)
        var userId: String? = null
        var body: SLUserWithRelations? = null
        var readAll = false
        // Bit 1 marks userId and bit 2 marks body; for example, input holding only userId ends
        // with seen = 1 and fails on "body".
        var seen = 0
        loop@ while (true) {
            val index = compositeInput.decodeElementIndex(descriptor)
            if (index == -2) readAll = true
            else if (index == CompositeDecoder.DECODE_DONE) break@loop
            else if (index != 0 && index != 1) throw UnknownFieldException(index)
            // READ_ALL reads every element in order, starting from the first one
            if (index != 1) {
                userId = compositeInput.decodeStringElement(descriptor, 0)
                seen = seen or 1
                // In read-all mode, control falls through to decode body straight after userId
                // instead of asking for the next index.
                if (!readAll) continue@loop
            }
            // A repeated "body" key is decoded against the earlier value rather than rebuilt from
            // scratch.
            body = if ((seen and 2) != 0) compositeInput.decodeSerializableElement(descriptor, 1, SLUserWithRelationsSerializer, body!!)
                   else compositeInput.decodeSerializableElement(descriptor, 1, SLUserWithRelationsSerializer)
            seen = seen or 2
            // Read-all mode needs only this single pass, because both elements have now been read.
            if (readAll) break@loop
        }
        compositeInput.endStructure(descriptor)
        if ((seen and 1) == 0) throw MissingFieldException("userId")
        if ((seen and 2) == 0) throw MissingFieldException("body")
        return UserBodyParams2(userId!!, body!!)
    }

    override fun serialize(encoder: Encoder, obj: UserBodyParams2) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, obj.userId)
        compositeOutput.encodeSerializableElement(descriptor, 1, SLUserWithRelationsSerializer, obj.body)
        compositeOutput.endStructure(descriptor)
    }

    /**
     * Element serializers are listed in descriptor index order: the string serializer for userId,
     * then the serializer for body.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, SLUserWithRelationsSerializer)
}
