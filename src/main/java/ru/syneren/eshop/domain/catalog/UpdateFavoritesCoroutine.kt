/*
 * Refreshes favorites with current catalog data and cart prices. Local favorites are requested by
 * id, sorted by minimum price, and kept unchanged if that request throws. Each item is then
 * wrapped as a CartItem.
 */
package ru.syneren.eshop.domain.catalog

import app.api.CatalogRequestParams
import app.model.SearchFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import ru.syneren.eshop.di.ClientBuilder.Companion.build
import ru.syneren.eshop.catalog.model.CatalogFavorites
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.SortType
import ru.syneren.eshop.catalog.model.toEntity as toCatalogItemWithRemains
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.summer.api.toRaw as toRawList

/**
 * Returns favorites with actual data
 */
internal suspend fun UpdateFavoriteCatalogItemsUseCase.updateFavoritesCoroutine(scope: CoroutineScope): CatalogFavorites = coroutineScope {

	// Awaited outside the try, so a cart failure propagates instead of falling back to local
	// items.
	val cart = updateShoppingCartUseCase.entity.await()

	val items = favoritesDao.getItems()

	var catalogItems: List<CatalogItemWithRemains>

	try {
		val query = build {
			setFilter(
				SearchFilter(
					field = "id", value = items.map { it.id }.toRawList()
				)
			)
			setSort(SortType.PRICE_MIN)
		}

		val result  = postStaticCatalogRequest.execute(CatalogRequestParams(query), scope).await()

		// A null results list gives no favorites rather than the local fallback.
		catalogItems = result
			.results
			?.map { it.toCatalogItemWithRemains() } ?: emptyList()
	}
	catch (e: Exception) {
		// Failed to get actual items. Return local items
		catalogItems = items
	}

	CatalogFavorites(
		catalogItems.map {
			// Items with no price in the cart get 0.
			CartItem(it, cart.getItemPrice(it.id) ?: 0f)
		}
	)
}
