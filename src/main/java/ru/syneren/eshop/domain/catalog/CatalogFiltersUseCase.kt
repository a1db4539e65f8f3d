/*
 * Loads the catalog items for a group and a search filter, then builds the filter controls for
 * that same selection. execute sends one catalog request with the group and the filter applied,
 * and hands the mapped items to the cart entity's fromCatalogItems. After that it calls
 * loadFilters, which sends a second catalog request that also asks for price-range aggregations.
 * From that second response it builds a PriceRange, then one MultiSelect or Toggle for each
 * property key flagged isFilter. Both requests run one after the other inside the caller's scope.
 */
package ru.syneren.eshop.domain.catalog

import app.api.CatalogRequestParams
import kotlinx.serialization.json.jsonPrimitive
import app.api.CacheableEntityRequest
import app.model.ItemPropertyType
import app.model.PropertyValue
import app.model.SearchFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.serialization.json.contentOrNull
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.catalog.model.CatalogWithFilters
import ru.syneren.eshop.catalog.model.CatalogFilter as FiltersList
import ru.syneren.eshop.catalog.model.MultiSelect
import ru.syneren.eshop.catalog.model.PriceRange
import ru.syneren.eshop.catalog.model.Toggle
import ru.syneren.eshop.catalog.model.toEntity
import ru.syneren.eshop.query.buildQuery
import ru.syneren.eshop.query.getBooleanExtra
import ru.syneren.summer.api.UseCase

internal class CatalogFiltersUseCase(
    private val postStaticCatalogRequest: CacheableEntityRequest,
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase,
) : UseCase<CatalogWithFilters, CatalogFiltersParams> {
    override fun execute(params: CatalogFiltersParams, scope: CoroutineScope): Deferred<CatalogWithFilters> =
        scope.async {
            val (groupId, filter) = params
            val catalog = postStaticCatalogRequest.execute(
                CatalogRequestParams(
                    buildQuery {
                        withGroup(groupId)
                        filterOf(filter)
                    }
                ),
                scope
            ).await().toCatalogEntity()

            // The cart entity is awaited here, so the items are combined with it only after both
            // are ready, and loadFilters starts only after the items request has finished.
            CatalogWithFilters(
                items = updateShoppingCartUseCase.entity.await().fromCatalogItems(catalog.results.map { it.toEntity() }),
                filters = loadFilters(groupId, filter, scope)
            )
        }

    private suspend fun loadFilters(
        groupId: String,
        filter: SearchFilter,
        scope: CoroutineScope
    ): List<FiltersList> {
        val response = postStaticCatalogRequest.execute(
            CatalogRequestParams(
                buildQuery {
                    // Here the group goes in as a plain field filter on result.groups.id instead
                    // of through withGroup, next to the same user filter.
                    filterOf(FilterBuilder(value = groupId, parameter = "result.groups.id"))
                    filterOf(filter)
                    withPriceRange()
                }
            ), scope
        ).await()

        // If the response has no aggregations, the range falls back to 0..0.
        val catalog = response.toCatalogEntity()
        // The price range always goes first, followed by the property filters
        val range = PriceRange(
            min = catalog.aggregations?.min ?: 0,
            max = catalog.aggregations?.max ?: 0
        )
        // Properties from every returned item are pooled, so one key can show up many times;
        // buildFilters groups them by key.
        val properties = catalog.results.flatMap { it.properties.orEmpty() }
        return listOf(range) + buildFilters(properties)
    }

    /**
     * Keeps only the properties whose extra isFilter is true, groups them by key and turns each
     * group into one control.
     */
    private fun buildFilters(properties: List<PropertyValue>): List<FiltersList> =
        properties.filter { property ->
            property.extra?.getBooleanExtra("isFilter") == true
        }.groupBy { it.key }.mapNotNull { (key, value) ->
            val value1 = value.first()
            // Only the first entry of each key decides the control type and supplies the name; a
            // null name throws here.
            when (value1.type) {
                ItemPropertyType.IPSTRING,
                ItemPropertyType.IPINTEGER,
                ItemPropertyType.IPFLOAT -> {
                    // Values from every entry with this key are merged as strings, with nulls
                    // dropped, then sorted and deduplicated. For example, ["M","S"] and ["M"] give
                    // one list with M only once.
                    MultiSelect(key, value1.name!!, value.flatMap { property ->
                        property.value?.mapNotNull { it.jsonPrimitive.contentOrNull }.orEmpty()
                    }.sortedWith(StringKeyComparator()).distinct().toList())
                }
                // Boolean properties become a Toggle with no values; every other type maps to null
                // and is dropped by mapNotNull.
                ItemPropertyType.IPBOOLEAN -> Toggle(key, value1.name!!)
                else -> null
            }
        }.sortedWith(ItemNameComparator())

    companion object
}
