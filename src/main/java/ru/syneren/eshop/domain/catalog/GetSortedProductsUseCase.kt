package ru.syneren.eshop.domain.catalog

import app.api.CacheableEntityRequest
import app.api.CatalogRequestParams
import app.logging.LogCollector
import app.logging.LoggerFacade
import app.model.ItemPropertyType
import app.model.PropertyValue
import app.model.SearchFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.serialization.json.JsonPrimitive
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.catalog.model.CatalogFilter
import ru.syneren.eshop.catalog.model.CatalogWithFilters
import ru.syneren.eshop.catalog.model.MultiSelect
import ru.syneren.eshop.catalog.model.PriceRange
import ru.syneren.eshop.catalog.model.Toggle
import ru.syneren.eshop.checkout.ShoppingCart
import ru.syneren.eshop.query.buildQuery
import ru.syneren.eshop.query.getBooleanExtra
import ru.syneren.summer.api.UseCase

/**
 * The product list of the products screen: the items of a catalog group, of a text query (both with the
 * selected filters, the sort order and a page from the given offset) or of a list of ids, with their quantities in
 * the shopping cart and the filters that can be applied to the list (see [SortedProductsLambda]).
 */
class GetSortedProductsUseCase(
    val api: CacheableEntityRequest,
    private val updateShoppingCartUseCase: UpdateShoppingCartUseCase
) : UseCase<CatalogWithFilters, CatalogParams> {

    /**
     * The work runs inside async in the caller's scope, so cancelling the screen cancels the
     * request.
     */
    override fun execute(params: CatalogParams, scope: CoroutineScope): Deferred<CatalogWithFilters> =
        scope.async { SortedProductsLambda(this@GetSortedProductsUseCase, params, scope)() }

    /** The current shopping cart */
    fun updateCartUseCase(): Deferred<ShoppingCart> = updateShoppingCartUseCase.entity

    /**
     * The filters of the items found by [query] and [filter]: the price range (the lowest and the highest price)
     * first, then the properties marked `extra.isFilter` (string and number ones choose among values, boolean ones
     * are toggles), by name.
     */
    suspend fun filters(query: String?, filter: SearchFilter, scope: CoroutineScope): List<CatalogFilter> {
        // The filter and the price aggregations are built first. The text query is copied in
        // afterwards, replacing whatever buildQuery set; null leaves the request without text.
        val request = buildQuery {
            filterOf(filter)
            withPriceRange()
        }.copy(query = query)
        val catalog = api.execute(CatalogRequestParams(request), scope).await().toCatalogEntity()
        // Without aggregations the range is 0..0 rather than missing.
        val range = PriceRange(
            min = catalog.aggregations?.min ?: 0,
            max = catalog.aggregations?.max ?: 0
        )
        // The price range is always the first filter, even when no property qualifies.
        return listOf(range) + propertyFilters(catalog.results.flatMap { it.properties.orEmpty() })
    }

    /**
     * Properties are grouped by key, and type and name come from the first occurrence. Values are
     * sorted and then deduplicated: "10","2","10" becomes one "10" and one "2", in
     * StringKeyComparator order. A missing name falls back to the key.
     */
    private fun propertyFilters(properties: List<PropertyValue>): List<CatalogFilter> =
        properties.filter { it.extra?.getBooleanExtra("isFilter") == true }
            .groupBy { it.key }
            .mapNotNull { (key, values) ->
                val first = values.first()
                // Any other type maps to null and is dropped by mapNotNull.
                when (first.type) {
                    ItemPropertyType.IPSTRING,
                    ItemPropertyType.IPINTEGER,
                    ItemPropertyType.IPFLOAT -> MultiSelect(key, first.name ?: key, values.flatMap { property ->
                        property.value?.mapNotNull { (it as? JsonPrimitive)?.content }.orEmpty()
                    }.sortedWith(StringKeyComparator()).distinct())
                    ItemPropertyType.IPBOOLEAN -> Toggle(key, first.name ?: key)
                    else -> null
                }
            }
            .sortedWith(ItemNameComparator())

    companion object {
        // May be null, so log through a safe call.
        val logger: LogCollector? = LoggerFacade.loggerFor("GetSortedProductsUseCase")
    }
}

/** The products screen asks DI for the product list under this name */
typealias GetProductsUseCase = GetSortedProductsUseCase
