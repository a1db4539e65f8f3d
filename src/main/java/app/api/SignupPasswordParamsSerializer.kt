package app.api

import app.model.SLSignupQuery
import app.model.SLSignupQuerySerializer
import kotlinx.serialization.CompositeEncoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl

object SignupPasswordParamsSerializer : GeneratedSerializer<BodyParams8> {
    override val descriptor: SerialDescriptor =
            SerialClassDescImpl("ru.syneren.sl.summer.api.AuthApi.PostAuthSignupPassword.Params", this).apply {
                addElement("body", false)
            }

    override fun serialize(encoder: Encoder, obj: BodyParams8) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        BodyParams8.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BodyParams8 {
        val input = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var readAll = false
        var body: SLSignupQuery? = null

        loop@ do {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                // -2: the decoder delivers all elements in order
                -2 -> readAll = true
                -1 -> break@loop
                0 -> {
                }
                else -> throw UnknownFieldException(index)
            }
            body = if (bitMask0 and 1 != 0) {
                input.updateSerializableElement(descriptor, 0, SLSignupQuerySerializer, body!!)
            } else {
                input.decodeSerializableElement(descriptor, 0, SLSignupQuerySerializer)
            }
            bitMask0 = bitMask0 or 1
        } while (!readAll)
        input.endStructure(descriptor)

        return BodyParams8(bitMask0, body, null)
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SLSignupQuerySerializer)
    }

}
