/*
 * Serializes UserBodyParams, which has two required elements: a userId string at index 0 and an
 * SLCommunication body at index 1. serialize always writes both, in that order. deserialize
 * accepts them in any order, or both at once in sequential mode, and marks each in its own bit of
 * a seen mask. After the structure ends, a missing element of either kind throws
 * MissingFieldException naming that element.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.api

import app.model.SLCommunication
import app.model.CommunicationSerializer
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

object PutCommunicationParamsSerializer: GeneratedSerializer<UserBodyParams> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.UsersApi.PutDynamicUserByUseridCommunication.Params", this, 2).apply {
            addElement("userId", false)
            addElement("body", false)
        }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): UserBodyParams {
        // Bit 0 (0b1) marks userId and bit 1 (0b10) marks body, so after both are read seen is
        // 0b11.
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var localUserIdParam: String? = null
        var localBodyParam: SLCommunication? = null
        var done = false

        while(!done) {
            when (val field = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> done = true
                -2 -> { // All params in order, then stop
                    // Sequential mode reads userId and then body in descriptor order, with no
                    // index lookups, and then leaves the loop.
                    localUserIdParam = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0b1
                    localBodyParam = if ((seen and 0b10) != 0) {
                        composite.decodeSerializableElement(descriptor, 1, CommunicationSerializer, localBodyParam)
                    } else {
                        composite.decodeSerializableElement(descriptor, 1, CommunicationSerializer)
                    }
                    seen = seen or 0b10
                    done = true
                }
                0 -> { // User id param
                    // A repeated userId simply overwrites the earlier string. Only the body is
                    // decoded against its prior value.
                    localUserIdParam = composite.decodeStringElement(descriptor, 0)
                    seen = seen or 0b1
                }
                1 -> { // Body param
                    // When bit 1 is already set, the earlier body is passed as the old value, so a
                    // second body element is decoded against the first.
                    localBodyParam = if ((seen and 0b10) != 0) {
                        composite.decodeSerializableElement(descriptor, 1, CommunicationSerializer, localBodyParam)
                    } else {
                        composite.decodeSerializableElement(descriptor, 1, CommunicationSerializer)
                    }
                    seen = seen or 0b10
                }
                else -> throw UnknownFieldException(field)
            }
        }

        composite.endStructure(descriptor)

        // For example, {"userId":"u1"} ends with body null and throws for body. A body-only input
        // throws for userId, which is checked first.
        return UserBodyParams(localUserIdParam ?: throw MissingFieldException("userId"), localBodyParam ?: throw MissingFieldException("body"))
    }

    override fun serialize(encoder: Encoder, value: UserBodyParams) {
        val composite = encoder.beginStructure(descriptor)
        composite.encodeStringElement(descriptor, 0, value.userId)
        composite.encodeSerializableElement(descriptor, 1, CommunicationSerializer, value.body)
        composite.endStructure(descriptor)
    }

    /**
     * The order matches the descriptor indices: the string serializer for userId, then the
     * communication serializer.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            StringSerializer,
            CommunicationSerializer
        )
    }

}
