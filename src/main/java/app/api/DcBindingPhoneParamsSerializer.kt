/*
 * Serializes BodyParams6, whose one element, "body", is a DcBindingByPhoneRequest. Serializing
 * writes that element at index 0. Deserializing loops over the element indexes, uses a bit mask to
 * record whether body was seen, and rejects any input that lacks it.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.api

import app.model.DcBindingByPhoneRequest
import app.model.DcBindingByPhoneRequestSerializer
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object DcBindingPhoneParamsSerializer : GeneratedSerializer<BodyParams6> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.DiscountApi.PostDcBindingPhoneRequest.Params", this, 1).apply {
        addElement("body")
    }

    override fun deserialize(decoder: Decoder): BodyParams6 {
        val compositeInput = decoder.beginStructure(descriptor)
        var body: DcBindingByPhoneRequest? = null
        // Bit 1 of seen records that body has been read; both the merge on a repeated key and the
        // final missing-field check depend on it.
        var seen = 0
        var readAll = false
        do {
            val index = compositeInput.decodeElementIndex(descriptor)
            // Index -2 means the decoder delivers every element in order, so one pass decodes body
            // and the while condition then ends the loop.
            if (index == -2) readAll = true
            else if (index == CompositeDecoder.DECODE_DONE) break
            else if (index != 0) throw UnknownFieldException(index)
            // A second "body" key is decoded with the earlier value passed in as the old value,
            // rather than starting from nothing.
            body = if ((seen and 1) != 0) compositeInput.decodeSerializableElement(descriptor, 0, DcBindingByPhoneRequestSerializer, body!!)
                   else compositeInput.decodeSerializableElement(descriptor, 0, DcBindingByPhoneRequestSerializer)
            seen = seen or 1
        } while (!readAll)
        compositeInput.endStructure(descriptor)
        // Input such as an empty object leaves seen at 0 and fails here, after endStructure has
        // already run.
        if ((seen and 1) == 0) throw MissingFieldException("body")
        return BodyParams6(body!!)
    }

    override fun serialize(encoder: Encoder, obj: BodyParams6) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeSerializableElement(descriptor, 0, DcBindingByPhoneRequestSerializer, obj.body)
        compositeOutput.endStructure(descriptor)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(DcBindingByPhoneRequestSerializer)
}
