/*
 * Turns the api section of the configuration into an ApiConfig and back, with two required string
 * elements: host at index 0 and companyId at index 1. Decoding records each element it reads as
 * one bit in a mask. It builds the ApiConfig only after endStructure, throwing
 * MissingFieldException for any element whose bit is still clear.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object ApiSerializer : GeneratedSerializer<ApiConfig> {
    /**
     * The element order here fixes the indices that the decoder reports and the encoder writes,
     * and false marks both elements as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.Configuration.Api", this, 2).apply {
            addElement("host", false)
            addElement("companyId", false)
        }
        
    override fun deserialize(decoder: Decoder): ApiConfig {
        val dec = decoder.beginStructure(descriptor)
            var old0: String? = null
            var old1: String? = null
            var readAll = false
            var s = 0
            while (true) {
                val decIndex = dec.decodeElementIndex(descriptor)
                // -2: all elements follow in order, -1: no elements left
                if (decIndex == -2) readAll = true
                else if (decIndex == -1) break
                else if (decIndex != 0 && decIndex != 1) throw UnknownFieldException(decIndex)
                if (readAll || decIndex == 0) {
                    old0 = dec.decodeStringElement(descriptor, 0)
                    // Bit 1 marks host as read and bit 2 marks companyId, so reading only host
                    // leaves s at 1 and construction fails with MissingFieldException for
                    // companyId.
                    s = s or 1
                }
                if (readAll || decIndex == 1) {
                    old1 = dec.decodeStringElement(descriptor, 1)
                    s = s or 2
                }
                // In sequential mode both elements were read in one pass, so the loop ends without
                // asking for another index.
                if (readAll) break
            }
            dec.endStructure(descriptor)
            return ApiConfig(
                host = if ((s and 1) != 0) old0!! else throw MissingFieldException("host"),
                companyId = if ((s and 2) != 0) old1!! else throw MissingFieldException("companyId")
            )
    }
    
    override fun serialize(encoder: Encoder, obj: ApiConfig) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, obj.host)
        output.encodeStringElement(descriptor, 1, obj.companyId)
        output.endStructure(descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf<KSerializer<*>>(
            StringSerializer, 
            StringSerializer
            )
        }
}
