/*
 * Writes and reads Entry as a four-element structure: key and name as strings, type through an
 * enum serializer, and value through SelectablePropertyValueSerializer. Reading accepts elements
 * in whatever order the decoder reports them and records each one in a bitmask. It fails with
 * MissingFieldException if any of the four never arrived, or with UnknownFieldException on any
 * other index. The file-level suppression lets it use the library's internal serializer classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.catalog.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.EnumSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object EntrySerializer : GeneratedSerializer<Entry> {

   /**
    * The element indices 0 to 3 set here are the ones serialize, readElement and childSerializers
    * use, so reordering one means reordering all.
    */
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.catalog.CatalogItemWithRemains.SelectableProperty.Entry", this, 4).apply {
      addElement("key", false)
      addElement("name", false)
      addElement("type", false)
      addElement("value", false)
   }
   override fun serialize(encoder: Encoder, obj: Entry) {
      val output = encoder.beginStructure(descriptor)
      output.encodeStringElement(descriptor, 0, obj.key)
      output.encodeStringElement(descriptor, 1, obj.name)
      output.encodeSerializableElement(descriptor, 2, EnumSerializer(SelectableType::class), obj.type)
      output.encodeSerializableElement(descriptor, 3, SelectablePropertyValueSerializer, obj.value)
      output.endStructure(descriptor)
   }
   override fun deserialize(decoder: Decoder): Entry {
      val input = decoder.beginStructure(descriptor)
      var key: String? = null
      var name: String? = null
      var type: SelectableType? = null
      var value: LabelValue? = null
      // Bit i is set once element i has been read; after key and type only, seen0 is 0b0101 = 5,
      // so the later name check fails.
      var seen0 = 0
      fun readElement(index: Int) {
         when (index) {
            0 -> {
               key = input.decodeStringElement(descriptor, 0)
               seen0 = seen0 or (1 shl 0)
            }
            1 -> {
               name = input.decodeStringElement(descriptor, 1)
               seen0 = seen0 or (1 shl 1)
            }
            2 -> {
               val typeSerializer = EnumSerializer(SelectableType::class)
               // A repeated type element is decoded with the earlier value passed in; the !! holds
               // because bit 2 is set only after type was assigned.
               type = if ((seen0 and (1 shl 2)) == 0) input.decodeSerializableElement(descriptor, 2, typeSerializer)
               else input.decodeSerializableElement(descriptor, 2, typeSerializer, type!!)
               seen0 = seen0 or (1 shl 2)
            }
            3 -> {
               value = if ((seen0 and (1 shl 3)) == 0) input.decodeSerializableElement(descriptor, 3, SelectablePropertyValueSerializer)
               else input.decodeSerializableElement(descriptor, 3, SelectablePropertyValueSerializer, value!!)
               seen0 = seen0 or (1 shl 3)
            }
            else -> throw UnknownFieldException(index)
         }
      }
      loop@while (true) {
         // -1 ends the structure; every other index, including out-of-range ones, goes to
         // readElement.
         when (val index = input.decodeElementIndex(descriptor)) {
            -1 -> break@loop
            // the input gives all elements in declaration order
            -2 -> {
               for (elementIndex in 0..3) {
                  readElement(elementIndex)
               }
               break@loop
            }
            else -> readElement(index)
         }
      }
      input.endStructure(descriptor)
      // These checks run after endStructure and in declaration order, so only the first missing
      // field is reported; they also ensure none of the !! below can fail.
      if ((seen0 and (1 shl 0)) == 0) throw MissingFieldException("key")
      if ((seen0 and (1 shl 1)) == 0) throw MissingFieldException("name")
      if ((seen0 and (1 shl 2)) == 0) throw MissingFieldException("type")
      if ((seen0 and (1 shl 3)) == 0) throw MissingFieldException("value")
      return Entry(
         key!!,
         name!!,
         type!!,
         value!!
      )
   }
   /**
    * The order matches the descriptor's indices 0 to 3.
    */
   override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(StringSerializer, StringSerializer, EnumSerializer(SelectableType::class), SelectablePropertyValueSerializer)
}
