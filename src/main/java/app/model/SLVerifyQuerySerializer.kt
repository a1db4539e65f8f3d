package app.model

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object SLVerifyQuerySerializer : GeneratedSerializer<VerifyQuery> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLVerifyQuery", this).also { it.addElement("type", false)
        it.addElement("value", false) }

         override fun serialize(encoder: Encoder, obj: VerifyQuery) {
        val output = encoder.beginStructure(descriptor)
        VerifyQuery.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }
        
        
        
    override fun deserialize(decoder: Decoder): VerifyQuery {
        val serialDesc = descriptor

        var bitMask0 = 0
        var local0: ContactType2? = null
        var local1: String? = null
        val input = decoder.beginStructure(descriptor)
        loop@ while (true) {
            when (val index = input.decodeElementIndex(serialDesc)) {
                CompositeDecoder.READ_DONE -> break@loop
                
                // The format delivers all elements in declaration order.
                CompositeDecoder.READ_ALL -> {
                    local0 = if ((bitMask0 and 1) != 0) input.updateSerializableElement(serialDesc, 0, VerifyTypeSerializer, local0!!)
                    else input.decodeSerializableElement(serialDesc, 0, VerifyTypeSerializer)
                    bitMask0 = bitMask0 or 1
                    local1 = input.decodeStringElement(serialDesc, 1)
                    bitMask0 = bitMask0 or 2
                    break@loop
                }
                0 -> {
                    local0 = if ((bitMask0 and 1) != 0) input.updateSerializableElement(serialDesc, 0, VerifyTypeSerializer, local0!!)
                    else input.decodeSerializableElement(serialDesc, 0, VerifyTypeSerializer)
                    bitMask0 = bitMask0 or 1
                }
                1 -> {
                    local1 = input.decodeStringElement(serialDesc, 1)
                    bitMask0 = bitMask0 or 2
                }
                else -> throw UnknownFieldException(index)
                
            }
        }
        input.endStructure(serialDesc)
        return VerifyQuery(
            bitMask0 and 1 == 0, local0,
            
            bitMask0 and 2 == 0, local1
            
        )
    
    }

        override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        VerifyTypeSerializer,
        String.serializer()
    )
}
