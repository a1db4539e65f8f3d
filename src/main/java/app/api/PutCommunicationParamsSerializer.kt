package app.api

import app.model.SLCommunication
import app.model.CommunicationSerializer
import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object PutCommunicationParamsSerializer: GeneratedSerializer<UserBodyParams> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.UsersApi.PutDynamicUserByUseridCommunication.Params", this).apply {
            addElement("userId", false)
            addElement("body", false)
        }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): UserBodyParams {
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var localUserIdParam: String? = null
        var localBodyParam: SLCommunication? = null
        var done = false

        while(!done) {
            when (val field = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> done = true
                CompositeDecoder.READ_ALL -> { // All params in order, then stop
                    localUserIdParam = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0b1
                    localBodyParam = if ((seen and 0b10) != 0) {
                        composite.updateSerializableElement(descriptor, 1, CommunicationSerializer, localBodyParam)
                    } else {
                        composite.decodeSerializableElement(descriptor, 1, CommunicationSerializer)
                    }
                    seen = seen or 0b10
                    done = true
                }
                0 -> { // User id param
                    localUserIdParam = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0b1
                }
                1 -> { // Body param
                    localBodyParam = if ((seen and 0b10) != 0) {
                        composite.updateSerializableElement(descriptor, 1, CommunicationSerializer, localBodyParam)
                    } else {
                        composite.decodeSerializableElement(descriptor, 1, CommunicationSerializer)
                    }
                    seen = seen or 0b10
                }
                else -> throw UnknownFieldException(field)
            }
        }

        composite.endStructure(descriptor)

        return UserBodyParams(seen, localUserIdParam, localBodyParam, null)
    }

    override fun serialize(encoder: Encoder, value: UserBodyParams) {
        val composite = encoder.beginStructure(descriptor)
        UserBodyParams.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            CommunicationSerializer
        )
    }

}
