/*
 * Converts UserIdParams to and from a structure with one required string element, userId, at index
 * 0. The descriptor, deserialize, serialize and childSerializers all refer to that single index,
 * so adding a field means changing all four in matching order.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.api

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

object DynamicUserParamsSerializer : GeneratedSerializer<UserIdParams> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.UsersApi.GetDynamicUserByUserid.Params", this, 1).apply {
        addElement("userId", false)
    }

    /**
     * Reads element indices until the decoder reports it is done. If userId never arrives,
     * MissingFieldException is thrown instead of a null value. Any index not handled here throws
     * UnknownFieldException.
     */
    override fun deserialize(decoder: Decoder): UserIdParams {
        val dec = decoder.beginStructure(descriptor)
        var userId: String? = null
        var bitMask: Int = 0
        loop@while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                -2 -> {
                    userId = dec.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                    break@loop
                }
                0 -> {
                    userId = dec.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return UserIdParams(userId ?: throw MissingFieldException("userId"))
    }

    override fun serialize(encoder: Encoder, obj: UserIdParams) {
        val enc = encoder.beginStructure(descriptor)
        enc.encodeStringElement(descriptor, 0, obj.userId)
        enc.endStructure(descriptor)
    }

    /**
     * Gives one serializer per element in descriptor order, here StringSerializer for userId.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer)
}
