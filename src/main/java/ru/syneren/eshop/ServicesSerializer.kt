/*
 * Serializes ServicesConfig with three elements: an optional facebookAppId string, a required
 * googleMaps object handled by GoogleMapsSerializer, and an optional appMetrica object handled by
 * AppMetricaConfigSerializer. serialize always writes googleMaps and writes the two nullable
 * elements only when they are set or when the format asks for defaults. deserialize collects
 * elements by index, keeps a bit mask of those seen, and throws MissingFieldException when
 * googleMaps never appears. Optional elements that are absent stay null.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

object ServicesSerializer : GeneratedSerializer<ServicesConfig> {

    /**
     * Only googleMaps is marked non-optional, which matches the single required-field check at the
     * end of deserialize.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.eshop.Configuration.Services", this, 3).apply {
            addElement("facebookAppId", true)
            addElement("googleMaps", false)
            addElement("appMetrica", true)
        }

    /**
     * Serializers are listed in descriptor index order; the nested objects are delegated to their
     * own serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        makeNullable(StringSerializer),
        GoogleMapsSerializer,
        makeNullable(AppMetricaConfigSerializer)
    )

    override fun serialize(encoder: Encoder, value: ServicesConfig) {
        val output = encoder.beginStructure(descriptor)
        // For example, a config with a null facebookAppId and a null appMetrica writes only
        // googleMaps unless shouldEncodeElementDefault returns true.
        if (value.facebookAppId != null || output.shouldEncodeElementDefault(descriptor, 0)) {
            output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.facebookAppId)
        }
        // Written without a check because it is required; its inner fields are left to
        // GoogleMapsSerializer.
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
            if (index == CompositeDecoder.DECODE_DONE) break@loop
            // READ_ALL: the format delivers every element once, in declaration order
            val readAll = index == -2
            if (!readAll && index != 0 && index != 1 && index != 2) {
                throw UnknownFieldException(index)
            }
            if (readAll || index == 0) {
                facebookAppId = if ((seen and 1) != 0) {
                    input.decodeNullableSerializableElement(descriptor, 0, makeNullable(StringSerializer), facebookAppId)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 0, makeNullable(StringSerializer))
                }
                seen = seen or 1
            }
            if (readAll || index == 1) {
                // A second googleMaps element hands the earlier object to the decoder as the
                // previous value.
                googleMaps = if ((seen and 2) != 0) {
                    input.decodeSerializableElement(descriptor, 1, GoogleMapsSerializer, googleMaps)
                } else {
                    input.decodeSerializableElement(descriptor, 1, GoogleMapsSerializer)
                }
                seen = seen or 2
            }
            if (readAll || index == 2) {
                // appMetrica follows the same previous-value rule, tracked by bit 4 of the mask.
                appMetrica = if ((seen and 4) != 0) {
                    input.decodeNullableSerializableElement(descriptor, 2, makeNullable(AppMetricaConfigSerializer), appMetrica)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 2, makeNullable(AppMetricaConfigSerializer))
                }
                seen = seen or 4
            }
            if (readAll) break@loop
        }
        input.endStructure(descriptor)
        // For example, input with only googleMaps gives null facebookAppId and null appMetrica;
        // input without googleMaps throws MissingFieldException after endStructure has already
        // run.
        return ServicesConfig(
            facebookAppId = facebookAppId,
            googleMaps = googleMaps ?: throw MissingFieldException("googleMaps"),
            appMetrica = appMetrica
        )
    }
}
