/*
 * Holds the arguments for the categories screen, an optional category object and an optional
 * category id, and as a FragmentHost builds a CategoriesFragment from them. Equality, hash and
 * text form all cover both fields. writeSelf encodes the fields as elements 0 and 1, the same
 * order CategoriesArgsSerializer reads them back in.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.catalog.categories

import app.model.GroupWithRelations
import app.model.GroupWithRelationsSerializer
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import ru.syneren.eshop.ui.FragmentHost

public class CategoriesArgs(val category: GroupWithRelations?, val categoryId: String?) : FragmentHost<CategoriesFragment>(::CategoriesFragment) {

    public override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is CategoriesArgs) {
                if (category == other.category && categoryId == other.categoryId) return true
            }
            return false
        }
        return true
    }

    public override fun hashCode(): Int {
        // Kotlin's hashCode on a null value gives 0, so Args with both fields null hashes to 0.
        return category.hashCode() * 31 + categoryId.hashCode()
    }

    public override fun toString(): String {
        return "Args(category=" + category + ", categoryId=" + categoryId + ")"
    }

    public companion object {

        @JvmStatic
        fun writeSelf(self: CategoriesArgs, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeNullableSerializableElement(serialDesc, 0, GroupWithRelationsSerializer, self.category)
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.categoryId)
        }

        fun serializer(): KSerializer<CategoriesArgs> {
            return CategoriesArgsSerializer
        }
    }
}
