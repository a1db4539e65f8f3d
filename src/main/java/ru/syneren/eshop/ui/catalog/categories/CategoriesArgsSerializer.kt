/*
 * Serializes CategoriesArgs as a two-element structure with kotlinx.serialization. Encoding is
 * handed to CategoriesArgs.writeSelf. Decoding accepts elements in any order or, when the format
 * signals sequential mode, reads both in order. It fails when either element is absent.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.catalog.categories

import app.model.GroupWithRelations
import app.model.GroupWithRelationsSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.builtins.nullable

public object CategoriesArgsSerializer : GeneratedSerializer<CategoriesArgs> {
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("ru.syneren.eshop.ui.catalog.categories.CategoriesFragment.Args", this, 2).apply {
            // Both elements are marked as not optional, so a payload that omits either one, even
            // when its value is null, is rejected at the end of deserialize.
            addElement("category", false)
            addElement("categoryId", false)
        }

    override fun deserialize(decoder: Decoder): CategoriesArgs {
        val input = decoder.beginStructure(descriptor)
        // bit 0: category was read, bit 1: categoryId was read
        var seenFields: Int = 0
        var readAll = false
        var category: GroupWithRelations? = null
        var categoryId: String? = null
        // Index 0 reads category and loops again, and index 1 skips straight to categoryId. For -2
        // (sequential mode), category and then categoryId are read in one pass before the loop
        // ends.
        loop@ while (true) {
            val index: Int = input.decodeElementIndex(descriptor)
            when (index) {
                // no more elements
                -1 -> {
                    break@loop
                }
                // the format delivers all elements in order
                -2 -> {
                    readAll = true
                }
                0, 1 -> {
                }
                else -> {
                    throw UnknownFieldException(index)
                }
            }
            if (index != 1) {
                // When category was already read, the earlier value is passed to the decoder as
                // the old value instead of starting fresh.
                category = if (seenFields and 1 != 0) {
                    input.decodeNullableSerializableElement(descriptor, 0, GroupWithRelationsSerializer.nullable, category)
                } else {
                    input.decodeNullableSerializableElement(descriptor, 0, GroupWithRelationsSerializer.nullable)
                }
                seenFields = seenFields or 1
                // Outside sequential mode each element gets its own loop pass, so after category
                // the loop asks for the next index.
                if (!readAll) {
                    continue@loop
                }
            }
            categoryId = if (seenFields and 2 != 0) {
                input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable, categoryId)
            } else {
                input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.nullable)
            }
            seenFields = seenFields or 2
            if (readAll) {
                break@loop
            }
        }
        input.endStructure(descriptor)
        // For example, a payload holding only categoryId leaves bit 0 clear and throws
        // MissingFieldException for category.
        if (seenFields and 1 == 0) throw MissingFieldException("category")
        if (seenFields and 2 == 0) throw MissingFieldException("categoryId")
        return CategoriesArgs(category = category, categoryId = categoryId)
    }

    override fun serialize(encoder: Encoder, obj: CategoriesArgs) {
        val output = encoder.beginStructure(descriptor)
        CategoriesArgs.writeSelf(obj, output, descriptor)
        output.endStructure(descriptor)
    }

    /**
     * Order matches the element indices 0 and 1 in the descriptor.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(GroupWithRelationsSerializer.nullable, StringSerializer.nullable)
    }
}
