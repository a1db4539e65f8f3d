package app.api

import app.model.DcBindingRequest
import app.model.DcBindingRequestSerializer
import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object PostDcBindingParamsSerializer: GeneratedSerializer<ConfirmParams> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.DiscountApi.PostDcBindingRequest.Params", this).apply {
            addElement("body", false)
        }

    @Suppress("DuplicatedCode")
    override fun deserialize(decoder: Decoder): ConfirmParams {
        var seen = 0
        val composite = decoder.beginStructure(descriptor)
        var localBodyParam: DcBindingRequest? = null
        var done = false

        while(!done) {
            when (val field = composite.decodeElementIndex(descriptor)) {
                CompositeDecoder.READ_DONE -> done = true
                // READ_ALL: the elements come in order, so they are read once and decoding stops
                CompositeDecoder.READ_ALL, 0 -> { // Body Param
                    localBodyParam = if ((seen and 0b1) != 0) {
                        composite.updateSerializableElement(descriptor, 0, DcBindingRequestSerializer, localBodyParam)
                    } else {
                        composite.decodeSerializableElement(descriptor, 0, DcBindingRequestSerializer)
                    }
                    seen = seen or 0b1
                    done = field == CompositeDecoder.READ_ALL
                }
                else -> throw UnknownFieldException(field)
            }
        }

        composite.endStructure(descriptor)

        return ConfirmParams(seen, localBodyParam, null)
    }

    override fun serialize(encoder: Encoder, value: ConfirmParams) {
        val composite = encoder.beginStructure(descriptor)
        ConfirmParams.write(value, composite, descriptor)
        composite.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(DcBindingRequestSerializer)
    }

}
