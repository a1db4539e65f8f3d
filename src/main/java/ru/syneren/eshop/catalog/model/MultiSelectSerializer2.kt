/*
 * Converts MultiSelect2 to and from any kotlinx.serialization format as a structure of a
 * propertyKey string and a values list of strings. deserialize reads elements by the index the
 * decoder reports until the decoder reports completion. It records each element seen in a bit mask
 * and throws if either bit is still clear. serialize opens the structure and hands element writing
 * to MultiSelect2.write. The descriptor fixes the element order, and both the index branches and
 * childSerializers follow it. The file-level suppression lets the code use the library's internal
 * declarations imported below.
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
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import ru.syneren.eshop.checkout.READ_ALL
import ru.syneren.eshop.checkout.READ_DONE
import ru.syneren.eshop.checkout.updateNullableSerializableElement
import ru.syneren.eshop.checkout.updateSerializableElement
import kotlinx.serialization.internal.StringSerializer

public object MultiSelectSerializer2 : GeneratedSerializer<MultiSelect2> {
    /**
     * Formats see this serial name, not the Kotlin class name; element 0 is propertyKey and
     * element 1 is values, and both are required.
     */
    override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                    "ru.syneren.eshop.entity.catalog.SelectedCatalogFilters.MultiSelect",
                    this, 2).apply {
                addElement("propertyKey", isOptional = false)
                addElement("values", isOptional = false)
            }

    override fun deserialize(decoder: Decoder): MultiSelect2 {
        val desc = descriptor
        val input = decoder.beginStructure(desc)
        // Bit 0x1 marks propertyKey as read and 0x2 marks values; for example, input holding only
        // values ends with 0x2, so the propertyKey check below throws.
        var bitMask0 = 0
        var local0: String? = null
        var local1: List<String>? = null
        loop@ while (true) {
            val index = input.decodeElementIndex(desc)
            when (index) {
                // All elements follow in declaration order
                CompositeDecoder.READ_ALL -> {
                    local0 = input.decodeStringElement(desc, 0)
                    bitMask0 = bitMask0 or 0x1
                    local1 = if ((bitMask0 and 0x2) != 0) input.updateSerializableElement(desc, 1,
                            ListSerializer(StringSerializer), local1!!) else input.decodeSerializableElement(desc, 1,
                            ListSerializer(StringSerializer))
                    bitMask0 = bitMask0 or 0x2
                    break@loop
                }
                CompositeDecoder.READ_DONE -> {
                    break@loop
                }
                0 -> {
                    // A repeated propertyKey simply replaces the earlier string.
                    local0 = input.decodeStringElement(desc, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 -> {
                    // A repeated values element passes the list already read to
                    // updateSerializableElement instead of decoding a fresh one; the !! holds
                    // because bit 0x2 is only set after local1 received a non-null list.
                    local1 = if ((bitMask0 and 0x2) != 0) input.updateSerializableElement(desc, 1,
                            ListSerializer(StringSerializer), local1!!) else input.decodeSerializableElement(desc, 1,
                            ListSerializer(StringSerializer))
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(desc)
        if ((bitMask0 and 0x1) == 0) throw MissingFieldException("propertyKey")
        if ((bitMask0 and 0x2) == 0) throw MissingFieldException("values")
        return MultiSelect2(
                propertyKey = local0!!,
                values = local1!!
        )
    }

    override fun serialize(encoder: Encoder, obj: MultiSelect2) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        MultiSelect2.write(obj,output, desc)
        output.endStructure(desc)
    }

    public override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf<KSerializer<*>>(StringSerializer, ListSerializer(StringSerializer))
}
