/*
 * Converts SLOrderService to and from any kotlinx.serialization format through four optional,
 * nullable elements: datetime, items, resourceId and shopId. Decoding asks the decoder for element
 * indices in a loop, stores each value in a local and marks it in a bitmask, then builds the
 * object after the loop; encoding hands field writing to SLOrderService.writeSelf. The descriptor,
 * childSerializers and the decode blocks must all use the same index order. The file-level
 * suppression allows use of the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.builtins.nullable

object OrderServiceSerializer : GeneratedSerializer<SLOrderService> {

    /**
     * All four elements are optional, so any may be missing from input and the matching property
     * stays null; the count passed to the constructor must equal the number of addElement calls.
     */
    override val descriptor: SerialDescriptor = {
        val serialDesc = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLOrderService", this, 4)
        serialDesc.addElement("datetime", true)
        serialDesc.addElement("items", true)
        serialDesc.addElement("resourceId", true)
        serialDesc.addElement("shopId", true)
        serialDesc
    }.invoke()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer.nullable,
        ArrayListSerializer(SLOrderServiceItemSerializer).nullable,
        StringSerializer.nullable,
        StringSerializer.nullable
    )

    override fun deserialize(decoder: Decoder): SLOrderService {
        val input = decoder.beginStructure(descriptor)
        var var_datetime: String? = null
        var var_items: List<SLOrderServiceItem>? = null
        var var_resourceId: String? = null
        var var_shopId: String? = null
        // Bit n marks element n as already read; a repeated element is then decoded with the
        // earlier value passed as the previous value. After datetime and shopId, bitMask0 is 1 or
        // 8 = 9.
        var bitMask0 = 0
        var readAll = false

        while (true) {
            var index = input.decodeElementIndex(descriptor)

            // -1: no more elements; -2: every element follows in declaration order
            if (index == -1) break
            if (index == -2) {
                readAll = true
                index = 0
            } else if (index !in 0..3) {
                throw UnknownFieldException(index)
            }

            // In normal mode each block handles only its own index and continues; index 1 skips
            // this block, decodes items, and loops. In sequential mode the blocks fall through,
            // reading all four elements in one pass.
            if (index <= 0) {
                var_datetime = when {
                    (bitMask0 and 1) != 0 -> input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable, var_datetime)
                    else -> input.decodeNullableSerializableElement(descriptor, 0, StringSerializer.nullable)
                }

                bitMask0 = bitMask0 or 1
                if (!readAll) continue
            }

            if (index <= 1) {
                var_items = when {
                    (bitMask0 and 2) != 0 -> input.decodeNullableSerializableElement(descriptor, 1, ArrayListSerializer(SLOrderServiceItemSerializer).nullable, var_items)
                    else -> input.decodeNullableSerializableElement(descriptor, 1, ArrayListSerializer(SLOrderServiceItemSerializer).nullable)
                }

                bitMask0 = bitMask0 or 2
                if (!readAll) continue
            }

            if (index <= 2) {
                var_resourceId = when {
                    (bitMask0 and 4) != 0 -> input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable, var_resourceId)
                    else -> input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.nullable)
                }

                bitMask0 = bitMask0 or 4
                if (!readAll) continue
            }

            // Reached for index 3, or last in a sequential pass, which then ends the loop.
            var_shopId = when {
                (bitMask0 and 8) != 0 -> input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.nullable, var_shopId)
                else -> input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.nullable)
            }

            bitMask0 = bitMask0 or 8
            if (readAll) break
        }

        input.endStructure(descriptor)
        return SLOrderService(datetime = var_datetime, items = var_items, resourceId = var_resourceId, shopId = var_shopId)
    }

    override fun serialize(encoder: Encoder, obj: SLOrderService) {
        val output = encoder.beginStructure(descriptor)
        SLOrderService.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }
}
