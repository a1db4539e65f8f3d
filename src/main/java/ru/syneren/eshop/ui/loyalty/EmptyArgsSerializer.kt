/*
 * Gives every argument class without fields one shared serializer shape. The subclass supplies the
 * serial name and a factory, and writing emits an empty structure. Reading walks the structure
 * only to check that it holds no elements, then calls the factory.
 */
package ru.syneren.eshop.ui.loyalty

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/**
 * Serializer of a screen's arguments that have no fields: an empty structure under the arguments' serial name
 */
open class EmptyArgsSerializer<T>(serialName: String, private val create: () -> T) : KSerializer<T> {

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor(serialName)

    override fun deserialize(decoder: Decoder): T = decoder.decodeStructure(descriptor) {
        // An empty structure ends at once; any element index other than DECODE_DONE or -2 throws.
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                -2, CompositeDecoder.DECODE_DONE -> break
                else -> throw SerializationException("Unknown element index $index")
            }
        }
        create()
    }

    override fun serialize(encoder: Encoder, value: T) = encoder.encodeStructure(descriptor) {}
}

/**
 * Each object only binds a serial name to its Args constructor.
 */
object ScanDiscountNumberArgsSerializer :
    EmptyArgsSerializer<ScanDiscountNumberArgs>("ru.syneren.eshop.ui.loyalty.ScanDiscountNumberFragment.Args", ::ScanDiscountNumberArgs)

object EnterPhoneNumberArgsSerializer :
    EmptyArgsSerializer<EnterPhoneNumberArgs>("ru.syneren.eshop.ui.loyalty.EnterPhoneNumberFragment.Args", ::EnterPhoneNumberArgs)
