/*
 * Writes and reads LabelValue as a one-element structure holding its label string, and Entry's
 * serializer uses it for the value element. Decoding loops over the reported indices and reads
 * index 0 into label. After endStructure, it throws MissingFieldException if no label arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.catalog.model

import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

object SelectablePropertyValueSerializer : GeneratedSerializer<LabelValue> {

   /**
    * Element 0, label, is the only index readElement accepts; any other index throws
    * UnknownFieldException.
    */
   override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.eshop.entity.catalog.CatalogItemWithRemains.SelectableProperty.Value", this, 1).apply {
      addElement("label", false)
   }
   override fun serialize(encoder: Encoder, obj: LabelValue) {
      val output = encoder.beginStructure(descriptor)
      output.encodeStringElement(descriptor, 0, obj.label)
      output.endStructure(descriptor)
   }
   override fun deserialize(decoder: Decoder): LabelValue {
      val input = decoder.beginStructure(descriptor)
      var label: String? = null
      var seen0 = 0
      fun readElement(index: Int) {
         when (index) {
            0 -> {
               // A repeated label overwrites the earlier one, so only the last is kept.
               label = input.decodeStringElement(descriptor, 0)
               seen0 = seen0 or (1 shl 0)
            }
            else -> throw UnknownFieldException(index)
         }
      }
      loop@while (true) {
         when (val index = input.decodeElementIndex(descriptor)) {
            -1 -> break@loop
            // the input gives all elements in declaration order
            -2 -> {
               // Only one element exists, so the read-all case reads index 0 and stops.
               readElement(0)
               break@loop
            }
            else -> readElement(index)
         }
      }
      input.endStructure(descriptor)
      // seen0 stays 0 for an empty structure, so that input fails here instead of building a
      // LabelValue.
      if ((seen0 and (1 shl 0)) == 0) throw MissingFieldException("label")
      return LabelValue(
         label!!
      )
   }
   override fun childSerializers(): Array<KSerializer<*>> =
      arrayOf(StringSerializer)
}
