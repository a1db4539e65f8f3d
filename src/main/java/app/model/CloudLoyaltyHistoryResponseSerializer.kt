/*
 * Converts CloudLoyaltyHistoryResponse to and from a two-element structure, the history list and
 * then pagination, through kotlinx.serialization encoders and decoders. The descriptor fixes the
 * element indices, childSerializers supplies the list and pagination serializers for those
 * indices, and deserialize loops over decoded indices, storing each value and marking it in a bit
 * mask before it builds the response. serialize writes both fields in index order with no default
 * check. The file-level suppression lets the code use kotlinx internal classes such as
 * ArrayListSerializer and PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.MissingFieldException

object CloudLoyaltyHistoryResponseSerializer : GeneratedSerializer<CloudLoyaltyHistoryResponse> {

    /**
     * Element order sets indices 0 and 1, which deserialize and serialize rely on; false marks
     * each element as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLCloudLoyaltyHistoryResponse", this, 2).apply {
        addElement("history", false)
        addElement("pagination", false)
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(ArrayListSerializer(CloudLoyaltyHistorySerializer), SLCloudLoyaltyPaginationSerializer)

    override fun deserialize(decoder: Decoder): CloudLoyaltyHistoryResponse {
        val desc = descriptor
        decoder.beginStructure(desc).apply {
            var cloud = null as List<CloudLoyaltyHistory>?
            var pagination = null as LoyaltyPagination?

            var bitMask = 0
            var readAll = false
            loop@ while (true) {
                val i = decodeElementIndex(desc)
                if (i == CompositeDecoder.DECODE_DONE) break@loop
                // READ_ALL: every element follows in order, read them all in one pass
                if (i == -2) readAll = true
                else if (i !in 0..1) throw UnknownFieldException(i)
                if (readAll || i == 0) {
                    // When bit 0x1 is already set, a repeated key passes the earlier list as the
                    // previous value, which the decoder may merge; otherwise a fresh list is
                    // decoded.
                    cloud = if (bitMask and 0x1 != 0) decodeSerializableElement(desc, 0, ArrayListSerializer(CloudLoyaltyHistorySerializer), cloud!!)
                    else decodeSerializableElement(desc, 0, ArrayListSerializer(CloudLoyaltyHistorySerializer))
                    bitMask = bitMask or 0x1
                }
                if (readAll || i == 1) {
                    pagination = if (bitMask and 0x2 != 0) decodeSerializableElement(desc, 1, SLCloudLoyaltyPaginationSerializer, pagination!!)
                    else decodeSerializableElement(desc, 1, SLCloudLoyaltyPaginationSerializer)
                    bitMask = bitMask or 0x2
                }
                if (readAll) break@loop
            }
            // A key never seen leaves its variable null and raises MissingFieldException naming
            // that key, so an empty object fails on history first; endStructure runs only after
            // the response is built.
            return CloudLoyaltyHistoryResponse(cloud ?: throw MissingFieldException("history"), pagination ?: throw MissingFieldException("pagination")).also { endStructure(desc) }
        }
    }

    override fun serialize(encoder: Encoder, value: CloudLoyaltyHistoryResponse) {
        val desc = descriptor
        encoder.beginStructure(desc).apply {
            encodeSerializableElement(desc, 0, ArrayListSerializer(CloudLoyaltyHistorySerializer), value.history)
            encodeSerializableElement(desc, 1, SLCloudLoyaltyPaginationSerializer, value.pagination)
        }.endStructure(desc)
    }
}
