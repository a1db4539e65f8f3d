package app.api

import app.model.ConfirmationQuery
import app.model.ConfirmationQuerySerializer
import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PostAuthSigninParamsSerializer: GeneratedSerializer<BodyParams2> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.AuthApi.PostAuthSigninCodeConfirmation.Params", this).apply {
            addElement("body", false)
        }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): BodyParams2 {
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var localBodyParam: ConfirmationQuery? = null
        var done = false

        while(!done) {
            when (val field = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> done = true
                // READ_ALL: the elements come in order, so they are read once and decoding stops
                CompositeDecoder.READ_ALL, 0 -> { // Body Param
                    localBodyParam = if ((seen and 0b1) != 0) {
                        composite.updateSerializableElement(descriptor, 0, ConfirmationQuerySerializer, localBodyParam)
                    } else {
                        composite.decodeSerializableElement(descriptor, 0, ConfirmationQuerySerializer)
                    }
                    seen = seen or 0b1
                    done = field == CompositeDecoder.READ_ALL
                }
                else -> throw UnknownFieldException(field)
            }
        }

        composite.endStructure(descriptor)

        return BodyParams2(seen, localBodyParam, null)
    }

    override fun serialize(encoder: Encoder, value: BodyParams2) {
        val composite = encoder.beginStructure(descriptor)
        BodyParams2.writeSelf(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(ConfirmationQuerySerializer)
    }

}
