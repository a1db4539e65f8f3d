/*
 * Writes and reads MultiSelect as three elements: propertyKey and propertyName as strings, and
 * allowedValues as a list of strings. Decoding follows the same scheme as EntrySerializer: each
 * reported index is read into a local and marked in the seen0 bitmask. After endStructure, any
 * unmarked field raises MissingFieldException. filterKey is not written; it is rebuilt from
 * propertyKey when the constructor runs.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.catalog.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object MultiSelectSerializer : GeneratedSerializer<MultiSelect> {

   /**
    * The serial name and element names are fixed strings here, so renaming a Kotlin property does
    * not change the written form.
    */
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.catalog.CatalogFilter.MultiSelect", this, 3).apply {
      addElement("propertyKey", false)
      addElement("propertyName", false)
      addElement("allowedValues", false)
   }
   override fun serialize(encoder: Encoder, obj: MultiSelect) {
      val output = encoder.beginStructure(descriptor)
      output.encodeStringElement(descriptor, 0, obj.propertyKey)
      output.encodeStringElement(descriptor, 1, obj.propertyName)
      // The list is written even when empty, since the element is not optional.
      output.encodeSerializableElement(descriptor, 2, ArrayListSerializer(StringSerializer), obj.allowedValues)
      output.endStructure(descriptor)
   }
   override fun deserialize(decoder: Decoder): MultiSelect {
      val input = decoder.beginStructure(descriptor)
      var propertyKey: String? = null
      var propertyName: String? = null
      var allowedValues: List<String>? = null
      // Bits 0 to 2 track propertyKey, propertyName and allowedValues; reading all three gives 7.
      var seen0 = 0
      fun readElement(index: Int) {
         when (index) {
            0 -> {
               propertyKey = input.decodeStringElement(descriptor, 0)
               seen0 = seen0 or (1 shl 0)
            }
            1 -> {
               propertyName = input.decodeStringElement(descriptor, 1)
               seen0 = seen0 or (1 shl 1)
            }
            2 -> {
               val valuesSerializer = ArrayListSerializer(StringSerializer)
               // A second allowedValues element is decoded with the first list passed in as the
               // earlier value.
               allowedValues = if ((seen0 and (1 shl 2)) == 0) input.decodeSerializableElement(descriptor, 2, valuesSerializer)
               else input.decodeSerializableElement(descriptor, 2, valuesSerializer, allowedValues!!)
               seen0 = seen0 or (1 shl 2)
            }
            else -> throw UnknownFieldException(index)
         }
      }
      // -1 stops the loop; each other index goes to readElement, which rejects anything but 0 to
      // 2.
      loop@while (true) {
         when (val index = input.decodeElementIndex(descriptor)) {
            -1 -> break@loop
            // the input gives all elements in declaration order
            -2 -> {
               for (elementIndex in 0..2) {
                  readElement(elementIndex)
               }
               break@loop
            }
            else -> readElement(index)
         }
      }
      input.endStructure(descriptor)
      // With seen0 = 3, propertyKey and propertyName pass but allowedValues throws.
      if ((seen0 and (1 shl 0)) == 0) throw MissingFieldException("propertyKey")
      if ((seen0 and (1 shl 1)) == 0) throw MissingFieldException("propertyName")
      if ((seen0 and (1 shl 2)) == 0) throw MissingFieldException("allowedValues")
      return MultiSelect(
         propertyKey!!,
         propertyName!!,
         allowedValues!!
      )
   }
   /**
    * The order matches indices 0 to 2 in the descriptor.
    */
   override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(StringSerializer, StringSerializer, ArrayListSerializer(StringSerializer))
}
