package ru.syneren.eshop

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer

object ApiSerializer : GeneratedSerializer<ApiConfig> {
    override val descriptor: SerialDescriptor = SerialClassDescImpl("ru.syneren.eshop.Configuration.Api", this).apply {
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
                    s = s or 1
                }
                if (readAll || decIndex == 1) {
                    old1 = dec.decodeStringElement(descriptor, 1)
                    s = s or 2
                }
                if (readAll) break
            }
            dec.endStructure(descriptor)
            return ApiConfig(s, old0, old1, null)
    }
    
    override fun serialize(encoder: Encoder, obj: ApiConfig) {
        val output = encoder.beginStructure(descriptor)
        ApiConfig.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }
    override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf<KSerializer<*>>(
            StringSerializer, 
            StringSerializer
            )
        }
}
