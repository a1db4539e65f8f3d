package ru.syneren.eshop.domain.catalog

import app.api.BodyParams
import app.model.LogicalOperator
import app.model.SearchFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.serialization.json.JsonPrimitive
import ru.syneren.eshop.catalog.model.CatalogItemMapper
import ru.syneren.eshop.catalog.model.CatalogWithFilters
import ru.syneren.eshop.di.FilterFactory
import ru.syneren.eshop.di.picklistConstructor
import ru.syneren.summer.api.toRaw
import ru.syneren.summer.api.toRawIntList
import ru.syneren.summer.api.toRawList

internal class SortedProductsLambda(
  private val useCase: GetSortedProductsUseCase,
  private val request: CatalogParams,
  private val outerScope: CoroutineScope,
) {

  suspend operator fun invoke(): CatalogWithFilters {
    val cart = useCase.updateCartUseCase().await()
    val listParams = when (request) {
      is CatalogListParams -> request
      is ProductsIdsParams -> {
        val picklist = picklistConstructor<ProductModel> {
          includeFilters += FilterFactory.idFilter(request.productIds)
        }

        val body = BodyParams(picklist)
        val response = useCase.api
          .postCatalogRequest(body, outerScope)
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

    val priceFilter = listParams.selectedFilters?.priceRange?.let {
      SearchFilter(
        field = "price",
        mode = LogicalOperator.AND,
        value = listOf(it.min ?: 0, it.max ?: Int.MAX_VALUE).toRawIntList()
      )
    }

    val filterValues = listOfNotNull(priceFilter) + (listParams.selectedFilters?.toggleValues ?: emptyList()).map {
      FilterFactory.createFilter(it.propertyKey, JsonPrimitive(it.value))
    } + (listParams.selectedFilters?.multiSelectValues ?: emptyList()).map {
      FilterFactory.createFilter(it.propertyKey, it.values.toRawList())
    }

    val (query, groupsFilter) = when (listParams) {
      is QueryFilters -> listParams.query to ProductFilters.hiddenFilter.copy(
        subFilter = (ProductFilters.hiddenFilter.subFilter ?: emptyList()) + filterValues
      )
      is CategoryIdFilters -> null to SearchFilter(
        field = "groups",
        mode = LogicalOperator.AND,
        subFilter = listOf(
          ProductFilters.hiddenFilter.copy(
            subFilter = (ProductFilters.hiddenFilter.subFilter ?: emptyList()) + filterValues
          )
        ),
        value = listParams.categoryId.toRaw()
      )
    }

    // Filters from the previous request are reused instead of being loaded again
    val filters = listParams
      .previousFilters
      ?: useCase.filters(query, groupsFilter, outerScope)


    val picklist = picklistConstructor<ProductModel> {
      includeFilters += groupsFilter
      this.query = query
    }

    val body = BodyParams(picklist)
    val response = useCase.api
      .postCatalogRequest(body, outerScope)
      .await()

    return CatalogWithFilters(
      items = cart
        .fromCatalogItems(
          response.results?.map {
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
