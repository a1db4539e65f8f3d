/*
 * Holds the products screen's arguments and ties them to ProductsFragment through FragmentHost.
 * The companion exposes ArgsSerializer and writes the four elements. ArgsSerializer calls the
 * secondary constructor after reading, and that constructor checks that every element arrived.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")
package ru.syneren.eshop.ui.catalog.products

import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer
import ru.syneren.eshop.ui.FragmentHost

data class Args(
    val defaultTitle: String?,
    val categoryId: String?,
    val productsIds: List<String>?,
    val query: String?
) : FragmentHost<ProductsFragment>(ProductsFragmentConstructorRef) {

    /**
     * Presence and value are checked separately: a null element still sets its bit, and only a
     * missing element throws. For example, bitMask0 of 11 (bits 1, 2 and 8) lacks bit 4, so it
     * throws for productsIds.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(bitMask0: Int, defaultTitle: String?, categoryId: String?, productsIds: List<String>?, query: String?, dummy1: SerializationConstructorMarker?) : this(defaultTitle, categoryId, productsIds, query) {
        if ((bitMask0 and 1) == 0) {
            throw MissingFieldException("defaultTitle")
        }
        if ((bitMask0 and 2) == 0) {
            throw MissingFieldException("categoryId")
        }
        if ((bitMask0 and 4) == 0) {
            throw MissingFieldException("productsIds")
        }
        if ((bitMask0 and 8) == 0) {
            throw MissingFieldException("query")
        }
    }

    companion object LocalCompanion {

        fun serializer(): KSerializer<Args> = ArgsSerializer

        /**
         * Writes the elements in index order 0 to 3, the order the descriptor declares; null
         * values are written as null rather than skipped.
         */
        fun write(self: Args, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeNullableSerializableElement(serialDesc, 0, StringSerializer, self.defaultTitle)
            output.encodeNullableSerializableElement(serialDesc, 1, StringSerializer, self.categoryId)
            output.encodeNullableSerializableElement(serialDesc, 2, ArrayListSerializer(StringSerializer), self.productsIds)
            output.encodeNullableSerializableElement(serialDesc, 3, StringSerializer, self.query)
        }
    }
}

/** The product list's args under the name its callers use */
typealias ProductsArgs = Args
