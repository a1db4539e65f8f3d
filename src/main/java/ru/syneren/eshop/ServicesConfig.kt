/*
 * Holds the services section of the configuration: a required GoogleMapsConfig plus optional
 * facebookAppId and appMetrica values, bound to ServicesSerializer by its annotation. The
 * seen-constructor turns a decoder's bit mask into values. The write method emits elements in
 * index order through the child serializers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package ru.syneren.eshop

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.Serializable

@Serializable(with = ServicesSerializer::class)
data class ServicesConfig(
        val facebookAppId: String?,
        val googleMaps: GoogleMapsConfig,
        val appMetrica: AppMetricaConfiguration?
) {

    // Used by the serializer: the bits of seen tell which elements were read
    constructor(
            seen: Int,
            facebookAppId: String?,
            googleMaps: GoogleMapsConfig?,
            appMetrica: AppMetricaConfiguration?,
            serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
            if ((seen and 1) != 0) facebookAppId else null,
            if ((seen and 2) == 0) throw MissingFieldException("googleMaps") else googleMaps!!,
            if ((seen and 4) != 0) appMetrica else null
    )

    /**
     * Uses the section name Services instead of the class name in its text.
     */
    override fun toString(): String =
            "Services(facebookAppId=$facebookAppId, googleMaps=$googleMaps, appMetrica=$appMetrica)"

    companion object {
        /**
         * Skips facebookAppId and appMetrica when they are null, unless the encoder wants
         * defaults, while googleMaps at index 1 is always written. With both optional values null
         * and defaults skipped, only one element goes out.
         */
        @JvmStatic
        fun write(self: ServicesConfig, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (self.facebookAppId != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.facebookAppId)
            }
            output.encodeSerializableElement(serialDesc, 1, GoogleMapsSerializer, self.googleMaps)
            if (self.appMetrica != null || output.shouldEncodeElementDefault(serialDesc, 2)) {
                output.encodeNullableSerializableElement(serialDesc, 2, AppMetricaSerializer, self.appMetrica)
            }
        }
    }
}
