package app.model

import kotlinx.serialization.Decoder
import kotlinx.serialization.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.makeNullable

object OrderServiceSerializer : GeneratedSerializer<SLOrderService> {

    override val descriptor: SerialDescriptor = {
        val serialDesc = kotlinx.serialization.p0.h0("ru.syneren.sl.summer.model.SLOrderService", this)
        serialDesc.a("datetime", true)
        serialDesc.a("items", true)
        serialDesc.a("resourceId", true)
        serialDesc.a("shopId", true)
        serialDesc
    }.invoke()

    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        makeNullable(StringSerializer),
        makeNullable(ArrayListSerializer(SLOrderServiceItemSerializer)),
        makeNullable(StringSerializer),
        makeNullable(StringSerializer)
    )

    override fun deserialize(decoder: Decoder): SLOrderService {
        val input = decoder.beginStructure(descriptor)
        var var_datetime: String? = null
        var var_items: List<SLOrderServiceItem>? = null
        var var_resourceId: String? = null
        var var_shopId: String? = null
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

            if (index <= 0) {
                var_datetime = when {
                    (bitMask0 and 1) != 0 -> input.updateNullableSerializableElement(descriptor, 0, StringSerializer, var_datetime)
                    else -> input.decodeNullableSerializableElement(descriptor, 0, StringSerializer)
                }

                bitMask0 = bitMask0 or 1
                if (!readAll) continue
            }

            if (index <= 1) {
                var_items = when {
                    (bitMask0 and 2) != 0 -> input.updateNullableSerializableElement(descriptor, 1, ArrayListSerializer(SLOrderServiceItemSerializer), var_items)
                    else -> input.decodeNullableSerializableElement(descriptor, 1, ArrayListSerializer(SLOrderServiceItemSerializer))
                }

                bitMask0 = bitMask0 or 2
                if (!readAll) continue
            }

            if (index <= 2) {
                var_resourceId = when {
                    (bitMask0 and 4) != 0 -> input.updateNullableSerializableElement(descriptor, 2, StringSerializer, var_resourceId)
                    else -> input.decodeNullableSerializableElement(descriptor, 2, StringSerializer)
                }

                bitMask0 = bitMask0 or 4
                if (!readAll) continue
            }

            var_shopId = when {
                (bitMask0 and 8) != 0 -> input.updateNullableSerializableElement(descriptor, 3, StringSerializer, var_shopId)
                else -> input.decodeNullableSerializableElement(descriptor, 3, StringSerializer)
            }

            bitMask0 = bitMask0 or 8
            if (readAll) break
        }

        input.endStructure(descriptor)
        return SLOrderService(bitMask0, var_datetime, var_items, var_resourceId, var_shopId, null)
    }

    override fun serialize(encoder: Encoder, obj: SLOrderService) {
        val output = encoder.beginStructure(descriptor)
        SLOrderService.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }
}
