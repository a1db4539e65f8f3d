/*
 * Encodes and decodes VerifyQuery as a two-element structure, type then value. Encoding writes
 * both elements between beginStructure and endStructure. Decoding loops over element indices,
 * stores each value in a local and sets its bit in a mask. VerifyQuery is built only after both
 * bits are checked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SLVerifyQuerySerializer : GeneratedSerializer<VerifyQuery> {
    /**
     * Both elements are added with optional set to false, so each must appear in the input.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLVerifyQuery", this, 2).also { it.addElement("type", false)
        it.addElement("value", false) }

         override fun serialize(encoder: Encoder, obj: VerifyQuery) {
        val output = encoder.beginStructure(descriptor)
        output.encodeSerializableElement(descriptor, 0, VerifyTypeSerializer, obj.type)
        output.encodeStringElement(descriptor, 1, obj.value)
        output.endStructure(descriptor)
    }
        
        
        
    override fun deserialize(decoder: Decoder): VerifyQuery {
        val serialDesc = descriptor

        // Bit 1 marks type as read and bit 2 marks value; for example, input holding only value
        // ends with bitMask0 = 2.
        var bitMask0 = 0
        var local0: ContactType2? = null
        var local1: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                
                // The format delivers all elements in declaration order.
                -2 -> {
                    // If type was already read, the earlier value is passed in, so a duplicate key
                    // lets the serializer merge with or replace it.
                    local0 = if ((bitMask0 and 1) != 0) input.decodeSerializableElement(serialDesc, 0, VerifyTypeSerializer, local0!!)
                    else input.decodeSerializableElement(serialDesc, 0, VerifyTypeSerializer)
                    bitMask0 = bitMask0 or 1
                    local1 = input.decodeStringElement(serialDesc, 1)
                    bitMask0 = bitMask0 or 2
                    // Both elements have been read in one pass, so the loop exits without waiting
                    // for DECODE_DONE.
                    break@loop
                }
                0 -> {
                    local0 = if ((bitMask0 and 1) != 0) input.decodeSerializableElement(serialDesc, 0, VerifyTypeSerializer, local0!!)
                    else input.decodeSerializableElement(serialDesc, 0, VerifyTypeSerializer)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    // A repeated value key simply overwrites local1.
                    local1 = input.decodeStringElement(serialDesc, 1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
                
            }
        }
        // endStructure runs before the missing-field checks, so the structure is closed even when
        // a field is then reported missing.
        input.endStructure(serialDesc)
        // With bitMask0 = 2, the type check sees bit 1 clear and throws
        // MissingFieldException("type"); value is checked only after type passes.
        return VerifyQuery(
            if (bitMask0 and 1 == 0) throw MissingFieldException("type") else local0!!,
            
            if (bitMask0 and 2 == 0) throw MissingFieldException("value") else local1!!
            
        )
    
    }

        /**
         * The order here matches element indices 0 and 1 in the descriptor.
         */
        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        VerifyTypeSerializer,
        String.serializer()
    )
}
