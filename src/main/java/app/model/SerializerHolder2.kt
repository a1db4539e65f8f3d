/*
 * Hands out CatalogItemInShopSerializer as the serializer for CatalogItemInShop; the marker
 * argument is ignored.
 */
package app.model

import kotlinx.serialization.KSerializer

/**
 * Provides the serializer for [CatalogItemInShop].
 */
class SerializerHolder2 private constructor() {

    constructor(marker: Any?) : this()

    fun serializer(): KSerializer<CatalogItemInShop> = CatalogItemInShopSerializer
}
