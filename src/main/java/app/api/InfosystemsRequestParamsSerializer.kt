/*
 * Serializer for InfosystemBodyParams, which pairs an infosystem id string with a SearchRequest
 * body. serialize writes both elements in descriptor order. deserialize reads elements by index
 * until the decoder signals the end, tracks the fields it has seen in a bit mask, and throws if
 * either field is missing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.api

import app.model.SearchRequest
import app.model.SearchRequestSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object InfosystemsRequestParamsSerializer : GeneratedSerializer<InfosystemBodyParams> {
    /**
     * The element order (0 infosystemId, 1 body) must match the indices used in serialize,
     * deserialize and childSerializers, and both elements are required.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.api.InfosystemsApi.PostStaticInfosystemsByInfosystemidRequest.Params", this, 2).apply {
                addElement("infosystemId", false)
                addElement("body", false)
            }

    override fun serialize(encoder: Encoder, obj: InfosystemBodyParams) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, obj.infosystemId)
        output.encodeSerializableElement(descriptor, 1, SearchRequestSerializer, obj.body)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): InfosystemBodyParams {
        val input = decoder.beginStructure(descriptor)
        var bitMask0 = 0
        var readAll = false
        var infosystemId: String? = null
        var body: SearchRequest? = null

        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            when (index) {
                // -2: the decoder delivers all elements in order
                -2 -> readAll = true
                -1 -> break@loop
                // Known indices fall through to the reads below, and any other index, such as 2,
                // is rejected.
                0, 1 -> {
                }
                else -> throw UnknownFieldException(index)
            }
            if (readAll || index == 0) {
                infosystemId = input.decodeStringElement(descriptor, 0)
                bitMask0 = bitMask0 or 1
            }
            if (readAll || index == 1) {
                // If body was already seen (bit 2 set), the repeated element is decoded with the
                // earlier value passed in as the old value.
                body = if (bitMask0 and 2 != 0) {
                    input.decodeSerializableElement(descriptor, 1, SearchRequestSerializer, body!!)
                } else {
                    input.decodeSerializableElement(descriptor, 1, SearchRequestSerializer)
                }
                bitMask0 = bitMask0 or 2
            }
            // In sequential mode both fields have been read in this single pass, so the loop stops
            // without asking for another index.
            if (readAll) {
                break@loop
            }
        }
        input.endStructure(descriptor)

        // A field that never appears leaves its variable null and raises MissingFieldException, so
        // input with only a body fails on infosystemId.
        return InfosystemBodyParams(infosystemId = infosystemId ?: throw MissingFieldException("infosystemId"), body = body ?: throw MissingFieldException("body"))
    }

    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(StringSerializer, SearchRequestSerializer)
    }
}
