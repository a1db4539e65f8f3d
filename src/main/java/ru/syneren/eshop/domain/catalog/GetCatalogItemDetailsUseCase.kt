/*
 * Builds the details of one catalog item, all inside one async block. It fetches the item by id
 * filter, maps it, then loads its contiguous items. If the item is not selectable, it loads the
 * contiguous items of the first contiguous item instead. From that set it picks the main item,
 * lists the non-selectable variants and derives the choice values for each selectable property.
 */
package ru.syneren.eshop.domain.catalog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import app.model.SearchFilter
import app.model.SearchRequest
import app.api.CatalogRequestParams as BodyParams
import app.api.CacheableEntityRequest
import app.api.CachedRequestEndpoint
import app.api.ItemIdParams
import ru.syneren.eshop.catalog.model.CatalogItemDetails
import ru.syneren.eshop.catalog.model.CatalogItemMapper
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.LabelValue
import ru.syneren.eshop.catalog.model.SelectableProperty
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.toRaw

class GetCatalogItemDetailsUseCase(private val postStaticCatalogRequest: CacheableEntityRequest, private val getStaticCatalogItemsByItemidContiguous: CachedRequestEndpoint): UseCase<CatalogItemDetails, CatalogItemParams> {

    override fun execute(params: CatalogItemParams, scope: CoroutineScope): Deferred<CatalogItemDetails> {
        return scope.async {
            postStaticCatalogRequest.execute(
                    BodyParams(SearchRequest(SearchFilter(field = "id", value = params.catalogItemId.toRaw()))), scope
            ).await()
                    .results.let {
                // A null or empty result list means the id matched nothing, so the caller's
                // Deferred fails with ItemNotExistsException.
                if (it.isNullOrEmpty()) throw ItemNotExistsException()
                else it.first().let { _entity ->
                    val entity = CatalogItemMapper.toEntity(_entity)

                    val items = getContiguousItems(entity.id, scope)
                    // With no contiguous items, the fetched item is returned on its own, with no
                    // variants, no property config and no selected variant.
                    if (items.isEmpty()) {
                        CatalogItemDetails(entity, listOf(), listOf(), null)
                    } else {
                        // A non-selectable item is a variant: load the variants of its first contiguous item instead
                        (if (entity.isSelectable || items.isEmpty()) items + entity else items.first().let { mainItem -> getContiguousItems(mainItem.id, scope) + mainItem }).let {
                            // The first selectable item in the set becomes the main item; if none
                            // is selectable, the fetched item is used.
                            val actualMainItem = it.find { it.isSelectable } ?: entity

                            // For each property, values are taken from variants in
                            // SortKeyComparator order; variants without the key are skipped and
                            // repeats are dropped, keeping first-seen order. Example: variants
                            // red, blue, red give [red, blue].
                            val config = actualMainItem.selectablePropertyEntries.map { property ->
                                val values = it
                                        .filter { !it.isSelectable }
                                        .sortedWith(SortKeyComparator())
                                        .mapNotNull { it.selectablePropertyEntries.find { it.key == property.key }?.value }
                                        .fold(ArrayList<LabelValue>(), { acc, el -> acc.apply { if (!contains(el)) add(el) } })
                                SelectableProperty(property.key, property.name, property.type, property.value.label, values)
                            }
                            // The last argument is the fetched item only when it differs from the
                            // main item, that is, when a variant was requested.
                            CatalogItemDetails(
                                    actualMainItem,
                                    it.filter { !it.isSelectable },
                                    config,
                                    if(actualMainItem == entity) null else entity
                            )
                        }

                    }
                }
            }
        }
    }

    /**
     * Waits for the endpoint, then maps each raw result to an entity; the result may be empty.
     */
    internal suspend fun getContiguousItems(itemId: String, scope: CoroutineScope): List<CatalogItemWithRemains> =
            getStaticCatalogItemsByItemidContiguous.execute(ItemIdParams(itemId), scope).await().map {
                CatalogItemMapper.toEntity(it)
            }
}
