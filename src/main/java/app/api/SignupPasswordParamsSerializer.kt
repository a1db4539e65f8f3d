/*
 * Serializer for BodyParams8, whose single required element is a signup query under "body".
 * serialize writes that element with SLSignupQuerySerializer. deserialize loops over element
 * indices from the decoder and fails if body never arrives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.api

import app.model.SLSignupQuery
import app.model.SLSignupQuerySerializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SignupPasswordParamsSerializer : GeneratedSerializer<BodyParams8> {
    /**
     * The single element at index 0 must line up with the index used in serialize and deserialize.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.AuthApi.PostAuthSignupPassword.Params", this, 1).apply {
                addElement("body", false)
            }

    override fun serialize(encoder: Encoder, obj: BodyParams8) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, SLSignupQuerySerializer, obj.body)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BodyParams8 {
        val input = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var readAll = false
        var body: SLSignupQuery? = null

        // The do-while decodes one element per pass until the decoder returns -1. In sequential
        // mode (-2) it runs exactly once.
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
            // The read runs for index 0 and for -2. A repeated body element is decoded with the
            // previous value passed in.
            body = if (bitMask0 and 1 != 0) {
                input.decodeSerializableElement(descriptor, 0, SLSignupQuerySerializer, body!!)
            } else {
                input.decodeSerializableElement(descriptor, 0, SLSignupQuerySerializer)
            }
            bitMask0 = bitMask0 or 1
        } while (!readAll)
        input.endStructure(descriptor)

        // Input with no body element, such as an empty object, throws
        // MissingFieldException("body").
        return BodyParams8(body ?: throw MissingFieldException("body"))
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(SLSignupQuerySerializer)
    }

}
