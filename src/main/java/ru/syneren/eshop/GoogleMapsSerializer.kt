/*
 * Turns the googleMaps section into a GoogleMapsConfig and back. iosApiKey is an optional nullable
 * string at index 0, and androidApiKey is a required string at index 1. The decode loop only
 * gathers values and a mask of seen elements. The GoogleMapsConfig seen-constructor then throws
 * when androidApiKey is missing and defaults iosApiKey to null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object GoogleMapsSerializer : GeneratedSerializer<GoogleMapsConfig> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.Configuration.Services.GoogleMaps", this, 2).apply {
            // true marks iosApiKey as optional in the descriptor; when it is absent, the
            // constructor settles it to null.
            addElement("iosApiKey", true)
            addElement("androidApiKey", false)
        }
        
    override fun deserialize(decoder: Decoder): GoogleMapsConfig {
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
                    // On a repeated iosApiKey the earlier value is passed to the decoder as
                    // previousValue, while a first read passes none.
                    old0 = (if ((s and 1) != 0) dec.decodeNullableSerializableElement(descriptor, 0, makeNullable(StringSerializer), old0) else dec.decodeNullableSerializableElement(descriptor, 0, makeNullable(StringSerializer)))
                    s = s or 1
                }
                if (readAll || decIndex == 1) {
                    old1 = dec.decodeStringElement(descriptor, 1)
                    s = s or 2
                }
                if (readAll) break
            }
            dec.endStructure(descriptor)
            // The marker is passed as null. With s at 1, only iosApiKey was read, so construction
            // throws MissingFieldException for androidApiKey.
            return GoogleMapsConfig(s, old0, old1, null)
    }
    
    override fun serialize(encoder: Encoder, obj: GoogleMapsConfig) {
        val output = encoder.beginStructure(descriptor)
        GoogleMapsConfig.write(obj, output, descriptor)
        output.endStructure(descriptor)
    }
    /**
     * The order must follow the descriptor: the nullable string first, then the plain one.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf<KSerializer<*>>(
            makeNullable(StringSerializer), 
            StringSerializer
            )
        }
}
