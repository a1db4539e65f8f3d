/*
 * Builds one catalog page by merging API results with the current cart and, for list requests, a
 * filter list. The cart update is awaited first. Then the request kind picks the path: id requests
 * skip filtering, while list requests turn selected filters into search filters before the API
 * call.
 */
package ru.syneren.eshop.domain.catalog

import app.api.CatalogRequestParams as BodyParams
import app.model.LogicalOperator
import app.model.SearchFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonPrimitive
import kotlin.jvm.internal.Ref
import ru.syneren.eshop.catalog.model.CatalogItemMapper
import ru.syneren.eshop.catalog.model.CatalogWithFilters
import ru.syneren.eshop.di.createFilter
import ru.syneren.eshop.di.ClientBuilder.Companion.build
import ru.syneren.summer.api.toRaw
import ru.syneren.summer.api.toRawInt as toRawIntList
import ru.syneren.summer.api.toRaw as toRawList

internal class SortedProductsLambda(
  private val useCase: GetSortedProductsUseCase,
  internal val request: CatalogParams,
  private val outerScope: CoroutineScope,
) {

  suspend operator fun invoke(): CatalogWithFilters {
    // Awaited up front because both return paths pass their results through cart.fromCatalogItems.
    val cart = useCase.updateCartUseCase().await()
    val listParams: CatalogListParams = when (request) {
      is CatalogListParams -> request
      is ProductsIdsParams -> {
        // Id requests build their picklist from CatalogFilterInitializer and always return an
        // empty filter list.
        val picklist = build(CatalogFilterInitializer(this@SortedProductsLambda))

        val body = BodyParams(picklist)
        val response = useCase.api
          .execute(body, outerScope)
          .await()

        return CatalogWithFilters(
          items = cart
            .fromCatalogItems(
              response.results?.map(CatalogItemMapper::toEntity) ?: emptyList()
            ),
          filters = emptyList()
        )
      }
    }

    // A missing bound is widened: min 500 with max null becomes [500, Int.MAX_VALUE].
    val priceFilter = listParams.selectedFilters?.priceRange?.let {
      SearchFilter(
        field = "price",
        mode = LogicalOperator.AND,
        value = listOf(it.min ?: 0, it.max ?: Int.MAX_VALUE).toRawIntList()
      )
    }

    // Order is price, then toggles, then multi-selects; a null selectedFilters gives an empty
    // list.
    val filterValues = listOfNotNull(priceFilter) + (listParams.selectedFilters?.toggleValues ?: emptyList()).map {
      createFilter(it.propertyKey, JsonPrimitive(it.value))
    } + (listParams.selectedFilters?.multiSelectValues ?: emptyList()).map {
      createFilter(it.propertyKey, it.values.toRawList())
    }

    // Both branches build a new subFilter list, so the shared hiddenFilter is left unchanged.
    // Category requests wrap it in a groups filter on the category id and carry no query.
    val (query, groupsFilter) = when (listParams) {
      is QueryFilters -> listParams.query to ProductFilters.hiddenFilter.copy(
        subFilter = ((ProductFilters.hiddenFilter.subFilter ?: emptyList()) + filterValues).toMutableList()
      )
      is CategoryIdFilters -> null to SearchFilter(
        field = "groups",
        mode = LogicalOperator.AND,
        subFilter = mutableListOf(
          ProductFilters.hiddenFilter.copy(
            subFilter = ((ProductFilters.hiddenFilter.subFilter ?: emptyList()) + filterValues).toMutableList()
          )
        ),
        value = listParams.categoryId.toRaw()
      )
    }

    // Filters from the previous request are reused instead of being loaded again
    val filters = listParams
      .previousFilters
      ?: useCase.filters(query, groupsFilter, outerScope)


    // For category requests the query holder contains null.
    val picklist = build(CatalogRequestInitializer(this, Ref.ObjectRef<String>().also { it.element = query }, groupsFilter))

    val body = BodyParams(picklist)
    val response = useCase.api
      .execute(body, outerScope)
      .await()

    return CatalogWithFilters(
      items = cart
        .fromCatalogItems(
          response.results?.map {
            // A mapping failure is logged when a logger exists, then rethrown, failing the whole
            // page.
            try {
              CatalogItemMapper.toEntity(it)
            } catch (e: Exception) {
              GetSortedProductsUseCase.logger?.logException(e)
              throw e
            }
          } ?: emptyList()
        ),
      filters = filters
    )
  }
}
