/*
 * Holds the map keys of the services configuration, an optional iosApiKey and a required
 * androidApiKey, plus the constructor and writer that GoogleMapsSerializer uses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package ru.syneren.eshop

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.StringSerializer

data class GoogleMapsConfig(
        val iosApiKey: String?,
        val androidApiKey: String
) {

    // Used by the serializer: the bits of seen tell which elements were read
    constructor(
            seen: Int,
            iosApiKey: String?,
            androidApiKey: String?,
            serializationConstructorMarker: SerializationConstructorMarker?
    ) : this(
            if ((seen and 1) != 0) iosApiKey else null,
            if ((seen and 2) == 0) throw MissingFieldException("androidApiKey") else androidApiKey!!
    )

    /**
     * The text names the section GoogleMaps rather than giving the class name.
     */
    override fun toString(): String = "GoogleMaps(iosApiKey=$iosApiKey, androidApiKey=$androidApiKey)"

    companion object {
        /**
         * Writes androidApiKey every time, but writes iosApiKey only when it is non-null or the
         * encoder asks for default values. With iosApiKey null and defaults skipped, only element
         * 1 is emitted.
         */
        @JvmStatic
        fun write(self: GoogleMapsConfig, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (self.iosApiKey != null || output.shouldEncodeElementDefault(serialDesc, 0)) {
                output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.iosApiKey)
            }
            output.encodeStringElement(serialDesc, 1, self.androidApiKey)
        }
    }
}
