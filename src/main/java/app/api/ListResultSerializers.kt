/*
 * One shared pair of serializers for a call that takes ListParams and returns a list of
 * CatalogItemInShop. The private constructor leaves the Companion property as the only instance.
 */
package app.api

import app.model.CatalogItemInShop
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import ru.syneren.summer.api.ApiSerializers

class ListResultSerializers private constructor() :
    ApiSerializers<List<CatalogItemInShop>, ListParams> {
    /**
     * Built anew on each read.
     */
    override val resultSerializer: KSerializer<List<CatalogItemInShop>>
        get() = ListSerializer(CatalogItemInShop.serializer())
    override val paramsSerializer: KSerializer<ListParams>
        get() = ListParams.serializer()

    companion object {
        val Companion: ListResultSerializers =
            ListResultSerializers()
    }
}
