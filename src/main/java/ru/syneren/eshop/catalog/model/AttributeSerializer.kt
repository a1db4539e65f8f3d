/*
 * Converts Attribute to and from any kotlinx.serialization format by hand, in the shape the
 * serialization plugin produces. The descriptor fixes five element indexes, key at 0 through type
 * at 4, and deserialize, serialize and childSerializers all depend on that same order. Decoding
 * collects fields into locals and records each index it has seen as a bit in a mask. It builds the
 * Attribute only after endStructure, and only once every bit is set. The file-level suppression
 * lets this code reach the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.catalog.model

import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@Serializer(forClass = Attribute::class)
object AttributeSerializer : GeneratedSerializer<Attribute> {

    /**
     * The serial name and the element names are what formats such as JSON write as keys, so
     * renaming them stops earlier output from decoding. The element count of 5 must equal the
     * number of addElement calls.
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.catalog.CatalogItemWithRemains.Attribute", this@AttributeSerializer, 5) {

           init {
               addElement("key")
               addElement("name")
               addElement("isFilter")
               addElement("value")
               addElement("type")
           }

       }

    override fun deserialize(decoder: Decoder): Attribute {
        // Each element index has one bit, and bit n is set once element n has been read. When all
        // five elements are present, the mask is 0b11111.
        var bitMask0 = 0
        var key:String? = null
        var name:String? = null
        // false is only an initial value. A missing isFilter still fails the mask check after the
        // loop.
        var isFilter:Boolean = false
        var value:String? = null
        var type:ValueType? = null
        val inp = decoder.beginStructure(descriptor)

        loop@ while (true) {
            // Index -2 reads every element at once by position and ends the loop. Otherwise
            // indexes arrive one at a time until DECODE_DONE, and a repeated string or boolean
            // index overwrites the earlier read.
            when (val i = inp.decodeElementIndex(descriptor)) {
                // the decoder hands out all elements in declaration order
                -2 -> {
                    key = inp.decodeStringElement(descriptor,0)
                    name = inp.decodeStringElement(descriptor,1)
                    isFilter = inp.decodeBooleanElement(descriptor,2)
                    value = inp.decodeStringElement(descriptor,3)
                    type = inp.decodeSerializableElement(descriptor,4,EnumSerializer(ValueType::class))
                    bitMask0 = bitMask0 or 0b11111
                    break@loop
                }
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    key = inp.decodeStringElement(descriptor,0)
                    bitMask0 = bitMask0 or (1 shl 0)
                }
                1 -> {
                    name = inp.decodeStringElement(descriptor,1)
                    bitMask0 = bitMask0 or (1 shl 1)
                }
                2 -> {
                    isFilter = inp.decodeBooleanElement(descriptor,2)
                    bitMask0 = bitMask0 or (1 shl 2)
                }
                3 -> {
                    value = inp.decodeStringElement(descriptor,3)
                    bitMask0 = bitMask0 or (1 shl 3)
                }
                4 -> {
                    // If type already appeared in this input, the value read earlier is passed in
                    // as the old value rather than decoding from scratch.
                    type = if (bitMask0 and (1 shl 4) == 0) {
                        inp.decodeSerializableElement(descriptor,4,EnumSerializer(ValueType::class))
                    } else {
                        inp.decodeSerializableElement(descriptor,4,EnumSerializer(ValueType::class),type!!)
                    }
                    bitMask0 = bitMask0 or (1 shl 4)
                }
                else -> throw UnknownFieldException(i)
            }
        }
        inp.endStructure(descriptor)
        // Example: input without value leaves the mask at 0b10111, so bit 3 is clear and this
        // chain throws MissingFieldException for value. The checks run in index order, so the
        // lowest-numbered missing field is the one reported.
        if (bitMask0 and (1 shl 0) == 0) throw MissingFieldException("key")
        if (bitMask0 and (1 shl 1) == 0) throw MissingFieldException("name")
        if (bitMask0 and (1 shl 2) == 0) throw MissingFieldException("isFilter")
        if (bitMask0 and (1 shl 3) == 0) throw MissingFieldException("value")
        if (bitMask0 and (1 shl 4) == 0) throw MissingFieldException("type")
        // None of these !! assertions can fail here, because each nullable local had its bit
        // confirmed just above.
        val rt = Attribute(key = key!!, name = name!!, isFilter = isFilter, value = value!!, type = type!!)
        return rt
    }

    /**
     * All five elements are always written in index order, with none skipped, so this output
     * always passes the mask checks in deserialize.
     */
    override fun serialize(encoder: Encoder, obj: Attribute) {
        val out = encoder.beginStructure(descriptor)
        out.encodeStringElement(descriptor,0, obj.key)
        out.encodeStringElement(descriptor,1, obj.name)
        out.encodeBooleanElement(descriptor,2, obj.isFilter)
        out.encodeStringElement(descriptor,3, obj.value)
        out.encodeSerializableElement(descriptor,4,EnumSerializer(ValueType::class),obj.type)
        out.endStructure(descriptor)
    }

    /**
     * The serializers must sit in descriptor index order, 0 to 4, to match the element each one
     * describes.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(StringSerializer, StringSerializer, BooleanSerializer, StringSerializer, EnumSerializer(ValueType::class))

}
