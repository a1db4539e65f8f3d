/*
 * Converts SLDcBindingByPhoneRequest to and from a structure with one required string element,
 * phone, at index 0. serialize always writes phone. deserialize reads element indices until the
 * decoder reports the end and rejects any index other than 0. It fails if phone never arrived,
 * using bit 0x1 of seen1 to tell whether it was read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.internal.StringSerializer

object SLDcBindingByPhoneRequestSerializer : GeneratedSerializer<SLDcBindingByPhoneRequest> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLDcBindingByPhoneRequest", this, 1).apply {
            // Marked non-optional, so the descriptor reports phone as required to any format that
            // inspects it.
            addElement("phone", false)
        }

    override fun serialize(encoder: Encoder, obj: SLDcBindingByPhoneRequest) {
        val compositeOutput = encoder.beginStructure(descriptor)
        compositeOutput.encodeStringElement(descriptor, 0, obj.phone)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): SLDcBindingByPhoneRequest {
        val dec = decoder.beginStructure(descriptor)
        var seen1 = 0
        var localPhone: String? = null
        // index -2 means the format delivers every element in order, -1 means done
        var readAll = false
        loop@ while (true) {
            val idx = dec.decodeElementIndex(descriptor)
            when (idx) {
                -2 -> readAll = true
                -1 -> break@loop
                0 -> Unit
                else -> throw UnknownFieldException(idx)
            }
            // After the when, idx can only be 0 or -2, so reading element 0 without checking idx
            // is correct in both modes. A repeated phone key overwrites the earlier value.
            localPhone = dec.decodeStringElement(descriptor, 0)
            seen1 = seen1 or 0x1
            if (readAll) break@loop
        }
        dec.endStructure(descriptor)
        // Empty input such as {} leaves seen1 at 0 and raises MissingFieldException for phone. The
        // !! cannot fail, because the bit is set only after a string has been stored.
        return SLDcBindingByPhoneRequest(
            if ((seen1 and 0x1) != 0) localPhone!! else throw MissingFieldException("phone")
        )
    }

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )
}
typealias DcBindingByPhoneRequestSerializer = SLDcBindingByPhoneRequestSerializer
