// Stand-in for the shop's backend, used by the app's start command and tests: the /static endpoints.
package ru.syneren.backend

import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class StaticApi(private val store: Store) {

    fun routes() = listOf(
        Route("GET", "/static/infosystems/", Access.COMPANY) { ok(store.infosystems.map { it.without("items") }) },
        Route("GET", "/static/infosystembyname/{infosystemName}/", Access.COMPANY) { call ->
            val name = call.param("infosystemName")
            val system = store.infosystems.firstOrNull { it.str("name") == name } ?: throw ApiError(404, "Нет инфосистемы $name")
            ok(system.without("items"))
        },
        Route("POST", "/static/infosystems/{infosystemId}/request/", Access.COMPANY) { call ->
            val found = Search.run(infosystem(call).objects("items"), call.body(), listOf("name", "description", "body"))
            ok(jsonOf("aggregations" to found.aggregations, "results" to found.results, "total" to found.total))
        },
        Route("GET", "/static/infosystems/{infosystemId}/items/{itemId}/", Access.COMPANY) { call ->
            val id = call.param("itemId")
            ok(infosystem(call).objects("items").firstOrNull { it.str("id") == id } ?: throw ApiError(404, "Нет элемента $id"))
        },
        // the document's body is itself a JSON text, answered as it is
        Route("GET", "/static/documents/itemsByName/{documentName}/bodyAsString/", Access.COMPANY) { call ->
            val name = call.param("documentName")
            val document = store.documents[name] ?: throw ApiError(404, "Нет документа $name")
            Reply(200, if (document is JsonPrimitive && document.isString) document.content else document.toString())
        },
        Route("POST", "/static/catalog/groupquery/", Access.COMPANY) { call -> ok(groupQuery(call.body())) },
        Route("POST", "/static/catalog/request/", Access.COMPANY) { call ->
            val found = Search.run(store.catalogItems, call.body(), listOf("name", "description", "aliases"))
            ok(jsonOf("aggregations" to found.aggregations, "count" to found.total, "results" to found.results))
        },
        Route("GET", "/static/catalog/items/{itemId}/contiguous/", Access.COMPANY) { call -> ok(contiguous(call.param("itemId"))) },
        Route("POST", "/static/catalog/itemsShops/", Access.COMPANY) { call -> ok(itemsInShops(call.body())) },
        Route("GET", "/static/shops/groups/", Access.COMPANY) {
            ok(jsonOf("groups" to store.shopGroups, "items" to store.shops.map { it.without("properties") }))
        },
        Route("POST", "/static/shops/queryWithRelations/", Access.COMPANY) { call -> ok(queryShops(call.body())) },
        Route("POST", "/static/shops/request/", Access.COMPANY) { call ->
            val found = Search.run(store.shops, call.body(), listOf("name", "address"))
            ok(jsonOf("aggregations" to found.aggregations, "count" to found.total, "results" to found.results))
        },
    )

    private fun infosystem(call: Call): JsonObject {
        val id = call.param("infosystemId")
        return store.infosystems.firstOrNull { it.str("id") == id } ?: throw ApiError(404, "Нет инфосистемы $id")
    }

    /** SLCatalogGroupQuery {limit, name, offset}; also "parent" (null = root groups) when the body has it. */
    private fun groupQuery(body: JsonObject): List<JsonObject> {
        val name = body.str("name")?.lowercase()
        var groups = store.catalogGroups.filter { name == null || name in it.str("name").orEmpty().lowercase() }
        if ("parent" in body) groups = groups.filter { it.str("parent") == body.str("parent") }
        groups = groups.drop(body.long("offset")?.toInt() ?: 0)
        return body.long("limit")?.let { groups.take(it.toInt()) } ?: groups
    }

    /** The variants of a main item, or for a variant its main item (data: "variants" {mainId: [variantIds]}). */
    private fun contiguous(itemId: String): List<JsonObject> {
        store.catalogItems.firstOrNull { it.str("id") == itemId } ?: throw ApiError(404, "Нет товара $itemId")
        val variants = store.data["variants"] as? JsonObject ?: JsonObject(emptyMap())
        val ids = variants.strings(itemId) ?: variants.keys.filter { mainId -> itemId in variants.strings(mainId).orEmpty() }
        return ids.mapNotNull { id -> store.catalogItems.firstOrNull { it.str("id") == id } }
    }

    private fun remains(item: JsonObject, shopId: String) = item.objects("remains").firstOrNull { it.str("shopId") == shopId }

    /** SLCatalogItemsInShopsQuery {itemIds, shopIds} -> SLCatalogItemInShop per item and shop (count 0 where none). */
    private fun itemsInShops(body: JsonObject): List<JsonObject> {
        val items = body.strings("itemIds").orEmpty().mapNotNull { id -> store.catalogItems.firstOrNull { it.str("id") == id } }
        val shopIds = body.strings("shopIds")?.takeIf { it.isNotEmpty() } ?: store.shops.mapNotNull { it.str("id") }
        return items.flatMap { item ->
            shopIds.filter { id -> store.shops.any { it.str("id") == id } }.map { shopId ->
                val r = remains(item, shopId)
                jsonOf(
                    "badgeColor" to (r?.str("badgeColor") ?: item.str("badgeColor")),
                    "badgeText" to (r?.str("badgeText") ?: item.str("badgeText")),
                    "catalogItemId" to item.str("id"),
                    "count" to (r?.get("count") ?: JsonPrimitive(0.0)),
                    "discountPrice" to (r?.get("discountPrice") ?: item["discountPrice"]),
                    "measure" to item["measure"],
                    "price" to (r?.get("price") ?: item["price"] ?: JsonPrimitive(0.0)),
                    "shopId" to shopId,
                )
            }
        }
    }

    /** QueryShopsSearch {catalogItemIds, group, limit, offset, order, orderBy, query, rectangle} -> SLShopWithRelations. */
    private fun queryShops(body: JsonObject): List<JsonObject> {
        val itemIds = body.strings("catalogItemIds").orEmpty()
        val items = itemIds.mapNotNull { id -> store.catalogItems.firstOrNull { it.str("id") == id } }
        val group = body.str("group")
        val query = body["query"]
        val box = body["rectangle"] as? JsonObject
        var shops = store.shops.filter { shop ->
            val shopId = shop.str("id").orEmpty()
            (group == null || shop.str("group") == group) &&
                (itemIds.isEmpty() || items.size == itemIds.size && items.all { item -> (remains(item, shopId)?.long("count") ?: 0) > 0 }) &&
                when (query) {
                    null, JsonNull -> true
                    is JsonObject -> Search.matches(query, shop)
                    is JsonPrimitive -> Search.hasWords(shop, Search.words(query.content), listOf("name", "address"))
                    else -> true
                } &&
                (box == null || inside(shop, box))
        }
        body.str("orderBy")?.let { shops = Search.sort(shops, it, body.str("order"), null) }
        shops = shops.drop(body.long("offset")?.toInt() ?: 0)
        return body.long("limit")?.let { shops.take(it.toInt()) } ?: shops
    }

    private fun inside(shop: JsonObject, box: JsonObject): Boolean {
        val location = shop["location"] as? JsonObject ?: return false
        val lat = location.str("lat")?.toDoubleOrNull() ?: return false
        val lon = location.str("lon")?.toDoubleOrNull() ?: return false
        val topLeft = box["topLeftPoint"] as? JsonObject ?: return true
        val bottomRight = box["bottomRightPoint"] as? JsonObject ?: return true
        fun JsonObject.d(key: String) = str(key)?.toDoubleOrNull() ?: 0.0
        return lat <= topLeft.d("lat") && lat >= bottomRight.d("lat") && lon >= topLeft.d("lon") && lon <= bottomRight.d("lon")
    }
}
