package app.api

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer

object DynamicUserParamsSerializer : GeneratedSerializer<UserIdParams> {
    override val descriptor: SerialDescriptor = SerialClassDescImpl("ru.syneren.sl.summer.api.UsersApi.GetDynamicUserByUserid.Params", this).apply {
        addElement("userId", false)
    }

    override fun deserialize(decoder: Decoder): UserIdParams {
        val dec = decoder.beginStructure(descriptor)
        var userId: String? = null
        var bitMask: Int = 0
        loop@while (true) {
            when (val index = dec.decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_ALL -> {
                    userId = dec.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                    break@loop
                }
                0 -> {
                    userId = dec.decodeStringElement(descriptor, 0)
                    bitMask = bitMask or 1
                }
                CompositeDecoder.READ_DONE -> break@loop
                else -> throw UnknownFieldException(index)
            }
        }
        dec.endStructure(descriptor)
        return UserIdParams(bitMask, userId, null)
    }

    override fun serialize(encoder: Encoder, obj: UserIdParams) {
        val enc = encoder.beginStructure(descriptor)
        UserIdParams.`write$Self`(obj, enc, descriptor)
        enc.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer)
}
