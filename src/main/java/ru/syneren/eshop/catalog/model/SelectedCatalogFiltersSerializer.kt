/*
 * Reads and writes SelectedCatalogFilters as three required elements: a nullable price range, a
 * list of toggles and a list of multi-selects. The elements go through PriceRangeSerializer2,
 * ToggleSerializer2 and MultiSelectSerializer2, so the locals hold PriceRange2, Toggle2 and
 * MultiSelect2 values. deserialize loops over decoder-reported indices and marks each element in a
 * bit mask. It then checks all three bits before building the result. serialize wraps
 * SelectedCatalogFilters.write in beginStructure and endStructure. The index positions in the
 * descriptor, the when branches and childSerializers must stay aligned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.catalog.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.syneren.eshop.checkout.READ_ALL
import ru.syneren.eshop.checkout.READ_DONE
import ru.syneren.eshop.checkout.updateNullableSerializableElement
import ru.syneren.eshop.checkout.updateSerializableElement

public object SelectedCatalogFiltersSerializer : GeneratedSerializer<SelectedCatalogFilters> {
    /**
     * Element order here fixes indices 0, 1 and 2; isOptional = false on all three is matched by
     * the missing-field checks in deserialize.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                    "ru.syneren.eshop.entity.catalog.SelectedCatalogFilters",
                    this, 3).apply {
                addElement("priceRange", isOptional = false)
                addElement("toggleValues", isOptional = false)
                addElement("multiSelectValues", isOptional = false)
            }

    override fun deserialize(decoder: Decoder): SelectedCatalogFilters {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bits 0x1, 0x2 and 0x4 stand for priceRange, toggleValues and multiSelectValues, so a
        // complete object ends with 0x7.
        var bitMask0 = 0
        // local0 can legitimately stay null, so the presence of priceRange is tracked only by bit
        // 0x1, never by a null check.
        var local0: PriceRange2? = null
        var local1: List<Toggle2>? = null
        var local2: List<MultiSelect2>? = null
        loop@ while (true) {
            val index = input.decodeElementIndex(desc)
            when (index) {
                // All elements follow in declaration order
                CompositeDecoder.READ_ALL -> {
                    local0 = if ((bitMask0 and 0x1) != 0) input.updateNullableSerializableElement(desc, 0,
                            PriceRangeSerializer2.nullable, local0) else input.decodeNullableSerializableElement(desc,
                            0, PriceRangeSerializer2.nullable)
                    bitMask0 = bitMask0 or 0x1
                    local1 = if ((bitMask0 and 0x2) != 0) input.updateSerializableElement(desc, 1,
                            ListSerializer(ToggleSerializer2), local1!!) else input.decodeSerializableElement(desc, 1,
                            ListSerializer(ToggleSerializer2))
                    bitMask0 = bitMask0 or 0x2
                    local2 = if ((bitMask0 and 0x4) != 0) input.updateSerializableElement(desc, 2,
                            ListSerializer(MultiSelectSerializer2), local2!!) else input.decodeSerializableElement(desc,
                            2, ListSerializer(MultiSelectSerializer2))
                    bitMask0 = bitMask0 or 0x4
                    break@loop
                }
                CompositeDecoder.READ_DONE -> {
                    break@loop
                }
                0 -> {
                    // A repeated priceRange hands the earlier value, possibly null, to
                    // updateNullableSerializableElement; no !! is used because a decoded null is
                    // valid here.
                    local0 = if ((bitMask0 and 0x1) != 0) input.updateNullableSerializableElement(desc, 0,
                            PriceRangeSerializer2.nullable, local0) else input.decodeNullableSerializableElement(desc,
                            0, PriceRangeSerializer2.nullable)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    // Repeated list elements pass the list already held to
                    // updateSerializableElement; the !! relies on the bit being set only after a
                    // non-null list was stored.
                    local1 = if ((bitMask0 and 0x2) != 0) input.updateSerializableElement(desc, 1,
                            ListSerializer(ToggleSerializer2), local1!!) else input.decodeSerializableElement(desc, 1,
                            ListSerializer(ToggleSerializer2))
                    bitMask0 = bitMask0 or 0x2
                }
                2 -> {
                    local2 = if ((bitMask0 and 0x4) != 0) input.updateSerializableElement(desc, 2,
                            ListSerializer(MultiSelectSerializer2), local2!!) else input.decodeSerializableElement(desc,
                            2, ListSerializer(MultiSelectSerializer2))
                    bitMask0 = bitMask0 or 0x4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        // Example: if the decoder reports index 0 with a null value and both lists are present,
        // the mask is 0x7 and the result has a null price range. If the decoder never reports
        // index 0, bit 0x1 stays clear and this line throws.
        if ((bitMask0 and 0x1) == 0) throw MissingFieldException("priceRange")
        if ((bitMask0 and 0x2) == 0) throw MissingFieldException("toggleValues")
        if ((bitMask0 and 0x4) == 0) throw MissingFieldException("multiSelectValues")
        return SelectedCatalogFilters(
                priceRange = local0,
                toggleValues = local1!!,
                multiSelectValues = local2!!
        )
    }

    override fun serialize(encoder: Encoder, obj: SelectedCatalogFilters) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        SelectedCatalogFilters.write(obj,output, desc)
        output.endStructure(desc)
    }

    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(
            PriceRangeSerializer2.nullable, ListSerializer(ToggleSerializer2),
            ListSerializer(MultiSelectSerializer2))
}
