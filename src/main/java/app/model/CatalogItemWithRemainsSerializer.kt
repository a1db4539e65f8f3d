/*
 * Converts CatalogItemWithRemains values to and from any kotlinx.serialization format, using a
 * descriptor of 26 optional, nullable elements. The descriptor fixes each element's name and
 * index. deserialize, serialize and childSerializers all address elements by those same indices,
 * so the four lists have to stay in the same order. Decoding fills one local per element, leaves
 * null for anything absent, and then calls the model's constructor once. Encoding walks the
 * indices in order and writes only non-null fields unless the format asks for defaults. The
 * file-level suppression lets the code reach the library's internal GeneratedSerializer and
 * PluginGeneratedSerialDescriptor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Being an object, a single instance serves every caller. It keeps no mutable state, only the
 * descriptor built when the object is initialized.
 */
object CatalogItemWithRemainsSerializer : GeneratedSerializer<CatalogItemWithRemains> {
    /**
     * The serial name identifies the structure to formats. The 26 is the element count and must
     * equal the number of addElement calls. Passing this links the descriptor to this serializer,
     * so element descriptors are derived from childSerializers.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.syneren.sl.summer.model.SLCatalogItemWithRemains", this, 26).also { classDesc ->
        classDesc.addElement("aliases", true)
        classDesc.addElement("badgeColor", true)
        classDesc.addElement("badgeText", true)
        classDesc.addElement("body", true)
        classDesc.addElement("cid", true)
        // The encoded key is snake case while the Kotlin local and property are createdAt. The
        // same split applies to updated_at at index 22.
        classDesc.addElement("created_at", true)
        classDesc.addElement("creator", true)
        classDesc.addElement("description", true)
        classDesc.addElement("detailImages", true)
        classDesc.addElement("disabled", true)
        classDesc.addElement("discountPrice", true)
        classDesc.addElement("extraItem", true)
        classDesc.addElement("hidden", true)
        classDesc.addElement("id", true)
        classDesc.addElement("image", true)
        // Element 15 is keyed "import" in the encoded form but goes into the local imports and the
        // constructor parameter _import.
        classDesc.addElement("import", true)
        classDesc.addElement("measure", true)
        classDesc.addElement("name", true)
        classDesc.addElement("price", true)
        classDesc.addElement("remoteId", true)
        classDesc.addElement("templateId", true)
        classDesc.addElement("unit", true)
        classDesc.addElement("updated_at", true)
        classDesc.addElement("groups", true)
        classDesc.addElement("properties", true)
        // remains is the last element, at index 25. An element appended after it would take index
        // 26 and would need matching entries in deserialize, serialize and childSerializers, plus
        // a larger count in the descriptor constructor.
        classDesc.addElement("remains", true)
    }
    /**
     * Reads one structure and builds the model with a single constructor call at the end. Because
     * every field is nullable, an input with none of the keys still yields an instance whose
     * fields are all null. For example, an input holding only name and price leaves the other 24
     * locals null.
     */
    override fun deserialize(decoder: Decoder): CatalogItemWithRemains {
        // Each local starts as null and is also passed as the previous value to its own decode
        // call, which is the library's parameter for an already decoded value of that element.
        var aliases: List<String>? = null
        var badgeColor: String? = null
        var badgeText: String? = null
        var body: String? = null
        var cid: String? = null
        var createdAt: Long? = null
        var creator: String? = null
        var description: String? = null
        var detailImages: List<String>? = null
        var disabled: Boolean? = null
        var discountPrice: Double? = null
        var extraItem: Boolean? = null
        var hidden: Boolean? = null
        var id: String? = null
        var image: String? = null
        var imports: Boolean? = null
        var measure: MeasureUnit3? = null
        var name: String? = null
        var price: Double? = null
        var remoteId: String? = null
        var templateId: String? = null
        var unit: Double? = null
        var updatedAt: Long? = null
        var groups: List<String>? = null
        var properties: List<Property>? = null
        var remains: List<CatalogItemRemains>? = null
        // bit mask of the elements that were present in the input
        var seen = 0
        // The same descriptor instance is passed to beginStructure, to each element read and to
        // endStructure.
        val inputClassDesc = descriptor
        // beginStructure returns a composite decoder scoped to this object. Every element read
        // goes through it, and it is closed by endStructure after the last read.
        val composite = decoder.beginStructure(inputClassDesc)
        // A decoder that answers true here promises all elements in descriptor order, so the
        // fields are read straight through by index with no lookup. The library's default answer
        // is false, which sends decoding through the index loop below.
        if (composite.decodeSequentially()) {
            // Each read uses the nullable form of the element's serializer. A missing or null list
            // therefore stays null rather than becoming an empty list.
            aliases = composite.decodeNullableSerializableElement(inputClassDesc, 0, ListSerializer(String.serializer()).nullable, aliases)
            badgeColor = composite.decodeNullableSerializableElement(inputClassDesc, 1, String.serializer().nullable, badgeColor)
            badgeText = composite.decodeNullableSerializableElement(inputClassDesc, 2, String.serializer().nullable, badgeText)
            body = composite.decodeNullableSerializableElement(inputClassDesc, 3, String.serializer().nullable, body)
            cid = composite.decodeNullableSerializableElement(inputClassDesc, 4, String.serializer().nullable, cid)
            createdAt = composite.decodeNullableSerializableElement(inputClassDesc, 5, Long.serializer().nullable, createdAt)
            creator = composite.decodeNullableSerializableElement(inputClassDesc, 6, String.serializer().nullable, creator)
            description = composite.decodeNullableSerializableElement(inputClassDesc, 7, String.serializer().nullable, description)
            detailImages = composite.decodeNullableSerializableElement(inputClassDesc, 8, ListSerializer(String.serializer()).nullable, detailImages)
            disabled = composite.decodeNullableSerializableElement(inputClassDesc, 9, Boolean.serializer().nullable, disabled)
            discountPrice = composite.decodeNullableSerializableElement(inputClassDesc, 10, Double.serializer().nullable, discountPrice)
            extraItem = composite.decodeNullableSerializableElement(inputClassDesc, 11, Boolean.serializer().nullable, extraItem)
            hidden = composite.decodeNullableSerializableElement(inputClassDesc, 12, Boolean.serializer().nullable, hidden)
            id = composite.decodeNullableSerializableElement(inputClassDesc, 13, String.serializer().nullable, id)
            image = composite.decodeNullableSerializableElement(inputClassDesc, 14, String.serializer().nullable, image)
            imports = composite.decodeNullableSerializableElement(inputClassDesc, 15, Boolean.serializer().nullable, imports)
            // measure, properties and remains delegate to MeasureSerializer3, PropertySerializer
            // and CatalogItemRemainsSerializer, nesting their structures inside this one.
            measure = composite.decodeNullableSerializableElement(inputClassDesc, 16, MeasureSerializer3.nullable, measure)
            name = composite.decodeNullableSerializableElement(inputClassDesc, 17, String.serializer().nullable, name)
            price = composite.decodeNullableSerializableElement(inputClassDesc, 18, Double.serializer().nullable, price)
            remoteId = composite.decodeNullableSerializableElement(inputClassDesc, 19, String.serializer().nullable, remoteId)
            templateId = composite.decodeNullableSerializableElement(inputClassDesc, 20, String.serializer().nullable, templateId)
            unit = composite.decodeNullableSerializableElement(inputClassDesc, 21, Double.serializer().nullable, unit)
            updatedAt = composite.decodeNullableSerializableElement(inputClassDesc, 22, Long.serializer().nullable, updatedAt)
            groups = composite.decodeNullableSerializableElement(inputClassDesc, 23, ListSerializer(String.serializer()).nullable, groups)
            properties = composite.decodeNullableSerializableElement(inputClassDesc, 24, ListSerializer(PropertySerializer).nullable, properties)
            remains = composite.decodeNullableSerializableElement(inputClassDesc, 25, ListSerializer(CatalogItemRemainsSerializer).nullable, remains)
            // every element was read
            seen = 0x3ffffff
        } else {
            // A keyed decoder returns element indices in input order, which need not match
            // descriptor order. The loop therefore dispatches on each index it is given until the
            // decoder signals the end.
            while(true) {
                val index = composite.decodeElementIndex(inputClassDesc)
                // -1 is CompositeDecoder.DECODE_DONE, returned once the structure has no more
                // elements. Keys absent from the input are never returned, so their locals stay
                // null.
                if (index == -1) {
                    break;
                } else {
                    when (index) {
                        // If the decoder returns the same index twice, the branch runs twice. The
                        // second read replaces the local, and the first value is handed in as the
                        // previous value.
                        0 -> { aliases = composite.decodeNullableSerializableElement(inputClassDesc, 0, ListSerializer(String.serializer()).nullable, aliases); seen = seen or 0x1 }
                        1 -> { badgeColor = composite.decodeNullableSerializableElement(inputClassDesc, 1, String.serializer().nullable, badgeColor); seen = seen or 0x2 }
                        2 -> { badgeText = composite.decodeNullableSerializableElement(inputClassDesc, 2, String.serializer().nullable, badgeText); seen = seen or 0x4 }
                        3 -> { body = composite.decodeNullableSerializableElement(inputClassDesc, 3, String.serializer().nullable, body); seen = seen or 0x8 }
                        4 -> { cid = composite.decodeNullableSerializableElement(inputClassDesc, 4, String.serializer().nullable, cid); seen = seen or 0x10 }
                        5 -> { createdAt = composite.decodeNullableSerializableElement(inputClassDesc, 5, Long.serializer().nullable, createdAt); seen = seen or 0x20 }
                        6 -> { creator = composite.decodeNullableSerializableElement(inputClassDesc, 6, String.serializer().nullable, creator); seen = seen or 0x40 }
                        7 -> { description = composite.decodeNullableSerializableElement(inputClassDesc, 7, String.serializer().nullable, description); seen = seen or 0x80 }
                        8 -> { detailImages = composite.decodeNullableSerializableElement(inputClassDesc, 8, ListSerializer(String.serializer()).nullable, detailImages); seen = seen or 0x100 }
                        9 -> { disabled = composite.decodeNullableSerializableElement(inputClassDesc, 9, Boolean.serializer().nullable, disabled); seen = seen or 0x200 }
                        10 -> { discountPrice = composite.decodeNullableSerializableElement(inputClassDesc, 10, Double.serializer().nullable, discountPrice); seen = seen or 0x400 }
                        11 -> { extraItem = composite.decodeNullableSerializableElement(inputClassDesc, 11, Boolean.serializer().nullable, extraItem); seen = seen or 0x800 }
                        12 -> { hidden = composite.decodeNullableSerializableElement(inputClassDesc, 12, Boolean.serializer().nullable, hidden); seen = seen or 0x1000 }
                        13 -> { id = composite.decodeNullableSerializableElement(inputClassDesc, 13, String.serializer().nullable, id); seen = seen or 0x2000 }
                        14 -> { image = composite.decodeNullableSerializableElement(inputClassDesc, 14, String.serializer().nullable, image); seen = seen or 0x4000 }
                        15 -> { imports = composite.decodeNullableSerializableElement(inputClassDesc, 15, Boolean.serializer().nullable, imports); seen = seen or 0x8000 }
                        16 -> { measure = composite.decodeNullableSerializableElement(inputClassDesc, 16, MeasureSerializer3.nullable, measure); seen = seen or 0x10000 }
                        17 -> { name = composite.decodeNullableSerializableElement(inputClassDesc, 17, String.serializer().nullable, name); seen = seen or 0x20000 }
                        18 -> { price = composite.decodeNullableSerializableElement(inputClassDesc, 18, Double.serializer().nullable, price); seen = seen or 0x40000 }
                        19 -> { remoteId = composite.decodeNullableSerializableElement(inputClassDesc, 19, String.serializer().nullable, remoteId); seen = seen or 0x80000 }
                        20 -> { templateId = composite.decodeNullableSerializableElement(inputClassDesc, 20, String.serializer().nullable, templateId); seen = seen or 0x100000 }
                        21 -> { unit = composite.decodeNullableSerializableElement(inputClassDesc, 21, Double.serializer().nullable, unit); seen = seen or 0x200000 }
                        22 -> { updatedAt = composite.decodeNullableSerializableElement(inputClassDesc, 22, Long.serializer().nullable, updatedAt); seen = seen or 0x400000 }
                        23 -> { groups = composite.decodeNullableSerializableElement(inputClassDesc, 23, ListSerializer(String.serializer()).nullable, groups); seen = seen or 0x800000 }
                        24 -> { properties = composite.decodeNullableSerializableElement(inputClassDesc, 24, ListSerializer(PropertySerializer).nullable, properties); seen = seen or 0x1000000 }
                        // An index outside 0 to 25 reaches the else branch and throws
                        // UnknownFieldException, which aborts the whole decode rather than
                        // skipping that element.
                        25 -> { remains = composite.decodeNullableSerializableElement(inputClassDesc, 25, ListSerializer(CatalogItemRemainsSerializer).nullable, remains); seen = seen or 0x2000000 }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
        }
        // endStructure closes the composite opened by beginStructure and runs after either path.
        // An exception thrown during the reads skips it and the constructor call.
        composite.endStructure(inputClassDesc)
        // Every local is passed by name, with imports going to _import. Elements missing from the
        // input arrive as explicit nulls, so any default values declared on the class are not used
        // on this path.
        return CatalogItemWithRemains(aliases = aliases, badgeColor = badgeColor, badgeText = badgeText, body = body, cid = cid, createdAt = createdAt, creator = creator, description = description, detailImages = detailImages, disabled = disabled, discountPrice = discountPrice, extraItem = extraItem, hidden = hidden, id = id, image = image, _import = imports, measure = measure, name = name, price = price, remoteId = remoteId, templateId = templateId, unit = unit, updatedAt = updatedAt, groups = groups, properties = properties, remains = remains)
    }

    /**
     * Writes the fields in index order and skips each null one unless the format asks for
     * defaults. For example, with default Json settings, a value whose only non-null fields are id
     * and name encodes to an object with just those two keys.
     */
    override fun serialize(encoder: Encoder, value: CatalogItemWithRemains) {
        val output = encoder.beginStructure(descriptor)
        // shouldEncodeElementDefault is asked first. A format set to encode defaults therefore
        // writes the element even when it is null, giving an explicit null. Otherwise a null field
        // leaves no key at all.
        if (output.shouldEncodeElementDefault(descriptor, 0) || value.aliases != null) output.encodeNullableSerializableElement(descriptor, 0, ListSerializer(String.serializer()), value.aliases)
        if (output.shouldEncodeElementDefault(descriptor, 1) || value.badgeColor != null) output.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.badgeColor)
        if (output.shouldEncodeElementDefault(descriptor, 2) || value.badgeText != null) output.encodeNullableSerializableElement(descriptor, 2, String.serializer(), value.badgeText)
        if (output.shouldEncodeElementDefault(descriptor, 3) || value.body != null) output.encodeNullableSerializableElement(descriptor, 3, String.serializer(), value.body)
        if (output.shouldEncodeElementDefault(descriptor, 4) || value.cid != null) output.encodeNullableSerializableElement(descriptor, 4, String.serializer(), value.cid)
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.createdAt != null) output.encodeNullableSerializableElement(descriptor, 5, Long.serializer(), value.createdAt)
        if (output.shouldEncodeElementDefault(descriptor, 6) || value.creator != null) output.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.creator)
        if (output.shouldEncodeElementDefault(descriptor, 7) || value.description != null) output.encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.description)
        if (output.shouldEncodeElementDefault(descriptor, 8) || value.detailImages != null) output.encodeNullableSerializableElement(descriptor, 8, ListSerializer(String.serializer()), value.detailImages)
        if (output.shouldEncodeElementDefault(descriptor, 9) || value.disabled != null) output.encodeNullableSerializableElement(descriptor, 9, Boolean.serializer(), value.disabled)
        if (output.shouldEncodeElementDefault(descriptor, 10) || value.discountPrice != null) output.encodeNullableSerializableElement(descriptor, 10, Double.serializer(), value.discountPrice)
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.extraItem != null) output.encodeNullableSerializableElement(descriptor, 11, Boolean.serializer(), value.extraItem)
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.hidden != null) output.encodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), value.hidden)
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.id != null) output.encodeNullableSerializableElement(descriptor, 13, String.serializer(), value.id)
        if (output.shouldEncodeElementDefault(descriptor, 14) || value.image != null) output.encodeNullableSerializableElement(descriptor, 14, String.serializer(), value.image)
        // The property _import is written under the key import at index 15, matching the decode
        // side.
        if (output.shouldEncodeElementDefault(descriptor, 15) || value._import != null) output.encodeNullableSerializableElement(descriptor, 15, Boolean.serializer(), value._import)
        // The non-nullable serializer is passed here and in every other element write because
        // encodeNullableSerializableElement deals with a null value itself before delegating.
        if (output.shouldEncodeElementDefault(descriptor, 16) || value.measure != null) output.encodeNullableSerializableElement(descriptor, 16, MeasureSerializer3, value.measure)
        if (output.shouldEncodeElementDefault(descriptor, 17) || value.name != null) output.encodeNullableSerializableElement(descriptor, 17, String.serializer(), value.name)
        if (output.shouldEncodeElementDefault(descriptor, 18) || value.price != null) output.encodeNullableSerializableElement(descriptor, 18, Double.serializer(), value.price)
        if (output.shouldEncodeElementDefault(descriptor, 19) || value.remoteId != null) output.encodeNullableSerializableElement(descriptor, 19, String.serializer(), value.remoteId)
        if (output.shouldEncodeElementDefault(descriptor, 20) || value.templateId != null) output.encodeNullableSerializableElement(descriptor, 20, String.serializer(), value.templateId)
        if (output.shouldEncodeElementDefault(descriptor, 21) || value.unit != null) output.encodeNullableSerializableElement(descriptor, 21, Double.serializer(), value.unit)
        if (output.shouldEncodeElementDefault(descriptor, 22) || value.updatedAt != null) output.encodeNullableSerializableElement(descriptor, 22, Long.serializer(), value.updatedAt)
        if (output.shouldEncodeElementDefault(descriptor, 23) || value.groups != null) output.encodeNullableSerializableElement(descriptor, 23, ListSerializer(String.serializer()), value.groups)
        if (output.shouldEncodeElementDefault(descriptor, 24) || value.properties != null) output.encodeNullableSerializableElement(descriptor, 24, ListSerializer(PropertySerializer), value.properties)
        if (output.shouldEncodeElementDefault(descriptor, 25) || value.remains != null) output.encodeNullableSerializableElement(descriptor, 25, ListSerializer(CatalogItemRemainsSerializer), value.remains)
        // endStructure finishes the composite opened by beginStructure, and the encoder completes
        // the object only after this call.
        output.endStructure(descriptor)
    }

    /**
     * Lists the element serializers in index order, each marked nullable. The descriptor takes its
     * element descriptors from this array, so an entry out of step with the addElement order would
     * describe the wrong type for that element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        ListSerializer(String.serializer()).nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Long.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        ListSerializer(String.serializer()).nullable,
        Boolean.serializer().nullable,
        Double.serializer().nullable,
        Boolean.serializer().nullable,
        Boolean.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Boolean.serializer().nullable,
        MeasureSerializer3.nullable,
        String.serializer().nullable,
        Double.serializer().nullable,
        String.serializer().nullable,
        String.serializer().nullable,
        Double.serializer().nullable,
        Long.serializer().nullable,
        ListSerializer(String.serializer()).nullable,
        ListSerializer(PropertySerializer).nullable,
        ListSerializer(CatalogItemRemainsSerializer).nullable
    )
}
