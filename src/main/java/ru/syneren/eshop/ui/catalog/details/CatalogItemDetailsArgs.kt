/*
 * Carries the arguments for the catalog item details screen and writes them for
 * kotlinx.serialization. CatalogItemDetailsArgsSerializer calls writeSelf to encode and builds
 * this class itself when decoding. The superclass receives the fragment's constructor reference.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package ru.syneren.eshop.ui.catalog.details

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.ArrayListSerializer
import ru.syneren.eshop.catalog.model.Entry
import ru.syneren.eshop.catalog.model.EntrySerializer
import ru.syneren.eshop.ui.FragmentHost

data class CatalogItemDetailsArgs(
    val catalogItemId: String,
    val selectedEntries: List<Entry>,
    val isFromShoppingCart: Boolean,
) : FragmentHost<CatalogItemDetailsFragment>(::CatalogItemDetailsFragment) {

    /**
     * Replaces the data class's own string form, so output starts with "Args(" and lists all three
     * properties.
     */
    override fun toString(): String {
        return "Args(catalogItemId=$catalogItemId, selectedEntries=$selectedEntries, isFromShoppingCart=$isFromShoppingCart)"
    }

    companion object {
        fun serializer(): KSerializer<CatalogItemDetailsArgs> {
            return CatalogItemDetailsArgsSerializer
        }

        /**
         * Element indices 0, 1 and 2 must match the order of the addElement calls in the
         * serializer's descriptor.
         */
        fun writeSelf(self: CatalogItemDetailsArgs, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeStringElement(serialDesc, 0, self.catalogItemId)
            output.encodeSerializableElement(serialDesc, 1, ArrayListSerializer(EntrySerializer), self.selectedEntries)
            output.encodeBooleanElement(serialDesc, 2, self.isFromShoppingCart)
        }
    }
}
