/*
 * Serializes CatalogItemWithRemains by hand with kotlinx.serialization: a 17-element descriptor,
 * an encoder that writes each property at a fixed index, a decoder that accepts elements in any
 * order, and a childSerializers list. The Suppress annotation lets the file use the library's
 * internal GeneratedSerializer and PluginGeneratedSerialDescriptor. Indices 0 to 16 must line up
 * across the descriptor, serialize, readElement and childSerializers. If one changes without the
 * others, values land in the wrong properties or fail to decode. Decoding records each element
 * read in an Int bitmask and rejects input that leaves any bit unset.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ru.syneren.eshop.catalog.model

import app.model.CatalogItemRemains
import app.model.CatalogItemRemainsSerializer
import app.model.MeasureSerializer3
import app.model.MeasureUnit3
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

object CatalogItemWithRemainsSerializer : GeneratedSerializer<CatalogItemWithRemains> {
  /**
   * The count 17 must equal the number of addElement calls below, and the serial name is what
   * formats see for this type.
   */
  override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
    "ru.syneren.eshop.entity.catalog.CatalogItemWithRemains", this, 17
  ).apply {
    // The order of these calls fixes each element's index, so "price" is 9 and "updatedAt" is 16.
    // The false flag marks every element as required, including the nullable ones.
    addElement("id", false)
    addElement("badgeColor", false)
    addElement("badgeText", false)
    addElement("description", false)
    addElement("detailImages", false)
    addElement("image", false)
    addElement("body", false)
    addElement("measure", false)
    addElement("name", false)
    addElement("price", false)
    addElement("unit", false)
    addElement("remains", false)
    addElement("attributes", false)
    addElement("selectablePropertyEntries", false)
    addElement("competitorsInfo", false)
    addElement("isHidden", false)
    addElement("updatedAt", false)
  }

  /**
   * Writes all 17 elements in index order. Nullable properties go through the nullable encode
   * call, so a null is written as an explicit null rather than skipped.
   */
  override fun serialize(encoder: Encoder, value: CatalogItemWithRemains) {
    val output = encoder.beginStructure(descriptor)
    output.encodeStringElement(descriptor, 0, value.id)
    output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.badgeColor)
    output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.badgeText)
    output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.description)
    output.encodeSerializableElement(descriptor, 4, ListSerializer(String.serializer()), value.detailImages)
    output.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.image)
    output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.body)
    // measure is non-null and is written with MeasureSerializer3, the same serializer decoding
    // uses at index 7.
    output.encodeSerializableElement(descriptor, 7, MeasureSerializer3, value.measure)
    output.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.name)
    output.encodeFloatElement(descriptor, 9, value.price)
    output.encodeFloatElement(descriptor, 10, value.unit)
    // Each remains entry is written with CatalogItemRemainsSerializer, wrapped in a list
    // serializer.
    output.encodeSerializableElement(descriptor, 11, ListSerializer(CatalogItemRemainsSerializer), value.remains)
    output.encodeSerializableElement(descriptor, 12, ListSerializer(Attribute.serializer()), value.attributes)
    output.encodeSerializableElement(descriptor, 13, ListSerializer(Entry.serializer()), value.selectablePropertyEntries)
    output.encodeNullableSerializableElement(descriptor, 14, CompetitorsInfo.serializer(), value.competitorsInfo)
    output.encodeBooleanElement(descriptor, 15, value.isHidden)
    output.encodeLongElement(descriptor, 16, value.updatedAt)
    // endStructure closes the object and must come after the last element.
    output.endStructure(descriptor)
  }

  /**
   * Reads whatever element indices the decoder yields into local variables, then checks that every
   * element was present before building the object.
   */
  override fun deserialize(decoder: Decoder): CatalogItemWithRemains {
    val input = decoder.beginStructure(descriptor)
    var id: String? = null
    var badgeColor: String? = null
    var badgeText: String? = null
    var description: String? = null
    var detailImages: List<String>? = null
    var image: String? = null
    var body: String? = null
    var measure: MeasureUnit3? = null
    var name: String? = null
    // These primitive defaults are never returned unread, because the missing-element check below
    // throws first.
    var price: Float = 0.0f
    var unit: Float = 0.0f
    var remains: List<CatalogItemRemains>? = null
    var attributes: List<Attribute>? = null
    var selectablePropertyEntries: List<Entry>? = null
    var competitorsInfo: CompetitorsInfo? = null
    var isHidden: Boolean = false
    var updatedAt: Long = 0L
    // Bit i is set once element i has been read. For example, after id and price, seen is 0x1 or
    // 0x200 = 0x201. Seventeen bits fit in an Int.
    var seen = 0

    // Reads one element; an element read before is updated instead of decoded anew
    fun readElement(index: Int) {
      when (index) {
        0 -> id = input.decodeStringElement(descriptor, 0)
        // If the key repeats in the input, the earlier value is passed as the previous value so
        // the serializer may merge with it. On first sight the element is decoded fresh.
        1 -> badgeColor = if ((seen and 0x2) != 0) input.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable, badgeColor) else input.decodeNullableSerializableElement(descriptor, 1, String.serializer().nullable)
        2 -> badgeText = if ((seen and 0x4) != 0) input.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable, badgeText) else input.decodeNullableSerializableElement(descriptor, 2, String.serializer().nullable)
        3 -> description = if ((seen and 0x8) != 0) input.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable, description) else input.decodeNullableSerializableElement(descriptor, 3, String.serializer().nullable)
        // The !! cannot fail here, because bit 0x10 is set only after detailImages has been
        // assigned a non-null list.
        4 -> detailImages = if ((seen and 0x10) != 0) input.decodeSerializableElement(descriptor, 4, ListSerializer(String.serializer()), detailImages!!) else input.decodeSerializableElement(descriptor, 4, ListSerializer(String.serializer()))
        5 -> image = if ((seen and 0x20) != 0) input.decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable, image) else input.decodeNullableSerializableElement(descriptor, 5, String.serializer().nullable)
        6 -> body = if ((seen and 0x40) != 0) input.decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, body) else input.decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable)
        7 -> measure = if ((seen and 0x80) != 0) input.decodeSerializableElement(descriptor, 7, MeasureSerializer3, measure!!) else input.decodeSerializableElement(descriptor, 7, MeasureSerializer3)
        8 -> name = if ((seen and 0x100) != 0) input.decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable, name) else input.decodeNullableSerializableElement(descriptor, 8, String.serializer().nullable)
        // Primitive elements are simply overwritten when they repeat.
        9 -> price = input.decodeFloatElement(descriptor, 9)
        10 -> unit = input.decodeFloatElement(descriptor, 10)
        11 -> remains = if ((seen and 0x800) != 0) input.decodeSerializableElement(descriptor, 11, ListSerializer(CatalogItemRemainsSerializer), remains!!) else input.decodeSerializableElement(descriptor, 11, ListSerializer(CatalogItemRemainsSerializer))
        12 -> attributes = if ((seen and 0x1000) != 0) input.decodeSerializableElement(descriptor, 12, ListSerializer(Attribute.serializer()), attributes!!) else input.decodeSerializableElement(descriptor, 12, ListSerializer(Attribute.serializer()))
        13 -> selectablePropertyEntries = if ((seen and 0x2000) != 0) input.decodeSerializableElement(descriptor, 13, ListSerializer(Entry.serializer()), selectablePropertyEntries!!) else input.decodeSerializableElement(descriptor, 13, ListSerializer(Entry.serializer()))
        14 -> competitorsInfo = if ((seen and 0x4000) != 0) input.decodeNullableSerializableElement(descriptor, 14, CompetitorsInfo.serializer().nullable, competitorsInfo) else input.decodeNullableSerializableElement(descriptor, 14, CompetitorsInfo.serializer().nullable)
        15 -> isHidden = input.decodeBooleanElement(descriptor, 15)
        16 -> updatedAt = input.decodeLongElement(descriptor, 16)
        else -> throw UnknownFieldException(index)
      }
      // The bit is set only after a read succeeds, so a read that throws leaves the element
      // counted as missing.
      seen = seen or (1 shl index)
    }

    // The loop takes indices from the decoder until it returns DECODE_DONE.
    loop@ while (true) {
      when (val index = input.decodeElementIndex(descriptor)) {
        CompositeDecoder.DECODE_DONE -> break@loop
        -2 -> {
          // The format supplies every element in declaration order
          for (i in 0 until descriptor.elementsCount) readElement(i)
          // After the sequential pass, the loop ends without asking for DECODE_DONE.
          break@loop
        }
        else -> readElement(index)
      }
    }
    // endStructure must run before the presence check so that the decoder finishes consuming the
    // object.
    input.endStructure(descriptor)

    // Every element is required
    for (i in 0 until descriptor.elementsCount) {
      // For example, input without "updatedAt" leaves bit 16 clear and throws
      // MissingFieldException("updatedAt"). A nullable element such as badgeColor must still
      // appear, even if only as null.
      if ((seen and (1 shl i)) == 0) throw MissingFieldException(descriptor.getElementName(i))
    }
    // Every !! is backed by the presence check above, since each of those bits is set only after a
    // non-null assignment.
    return CatalogItemWithRemains(id = id!!, badgeColor = badgeColor, badgeText = badgeText, description = description, detailImages = detailImages!!, image = image, body = body, measure = measure!!, name = name, price = price, unit = unit, remains = remains!!, attributes = attributes!!, selectablePropertyEntries = selectablePropertyEntries!!, competitorsInfo = competitorsInfo, isHidden = isHidden, updatedAt = updatedAt)
  }

  /**
   * Serializers are listed in index order and must match the nullability of the descriptor's
   * elements.
   */
  override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
    String.serializer(),
    String.serializer().nullable,
    String.serializer().nullable,
    String.serializer().nullable,
    ListSerializer(String.serializer()),
    String.serializer().nullable,
    String.serializer().nullable,
    MeasureSerializer3,
    String.serializer().nullable,
    Float.serializer(),
    Float.serializer(),
    ListSerializer(CatalogItemRemainsSerializer),
    ListSerializer(Attribute.serializer()),
    ListSerializer(Entry.serializer()),
    CompetitorsInfo.serializer().nullable,
    Boolean.serializer(),
    Long.serializer()
  )
}
