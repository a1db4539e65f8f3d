package ru.syneren.eshop

import kotlinx.serialization.CompositeDecoder
import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.SerialClassDescImpl
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object ServicesSerializer : GeneratedSerializer<ServicesConfig> {

    override val descriptor: SerialDescriptor =
        SerialClassDescImpl("ru.syneren.eshop.Configuration.Services", this).apply {
            addElement("facebookAppId", true)
            addElement("googleMaps", false)
            addElement("appMetrica", true)
        }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        makeNullable(StringSerializer),
        GoogleMapsSerializer,
        makeNullable(AppMetricaConfigSerializer)
    )

    override fun serialize(encoder: Encoder, value: ServicesConfig) {
        val output = encoder.beginStructure(descriptor)
        if (value.facebookAppId != null || output.shouldEncodeElementDefault(descriptor, 0)) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.facebookAppId)
        }
        output.encodeSerializableElement(descriptor, 1, GoogleMapsSerializer, value.googleMaps)
        if (value.appMetrica != null || output.shouldEncodeElementDefault(descriptor, 2)) {
            output.encodeNullableSerializableElement(descriptor, 2, AppMetricaConfigSerializer, value.appMetrica)
        }
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ServicesConfig {
        val input = decoder.beginStructure(descriptor)
        var facebookAppId: String? = null
        var googleMaps: GoogleMapsConfig? = null
        var appMetrica: AppMetricaConfiguration? = null
        // Bit mask of the elements already read
        var seen = 0

        loop@ while (true) {
            val index = input.decodeElementIndex(descriptor)
            if (index == CompositeDecoder.READ_DONE) break@loop
            // READ_ALL: the format delivers every element once, in declaration order
            val readAll = index == CompositeDecoder.READ_ALL
            if (!readAll && index != 0 && index != 1 && index != 2) {
                throw UnknownFieldException(index)
            }
            if (readAll || index == 0) {
                facebookAppId = if ((seen and 1) != 0) {
                    input.updateNullableSerializableElement(descriptor, 0, StringSerializer, facebookAppId)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 0, StringSerializer)
                }
                seen = seen or 1
            }
            if (readAll || index == 1) {
                googleMaps = if ((seen and 2) != 0) {
                    input.updateSerializableElement(descriptor, 1, GoogleMapsSerializer, googleMaps!!)
                } else {
                    input.decodeSerializableElement(descriptor, 1, GoogleMapsSerializer)
                }
                seen = seen or 2
            }
            if (readAll || index == 2) {
                appMetrica = if ((seen and 4) != 0) {
                    input.updateNullableSerializableElement(descriptor, 2, AppMetricaConfigSerializer, appMetrica)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 2, AppMetricaConfigSerializer)
                }
                seen = seen or 4
            }
            if (readAll) break@loop
        }
        input.endStructure(descriptor)
        return ServicesConfig(
            facebookAppId = facebookAppId,
            googleMaps = googleMaps ?: throw MissingFieldException("googleMaps"),
            appMetrica = appMetrica
        )
    }
}
