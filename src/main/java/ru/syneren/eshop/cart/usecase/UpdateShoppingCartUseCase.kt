/*
 * Keeps the shopping cart as an observable entity and applies each ShoppingCartCommand to the
 * previous cart. The initial cart is built from the stored item options. Each change is written
 * back to the item store, with setPrice for a kept quantity and setTitle for a removal. Changes
 * are also mirrored in recommendations: items leaving the cart are added back and items entering
 * it are removed.
 */
package ru.syneren.eshop.cart.usecase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.recommendations.AddRecommendationAction
import ru.syneren.eshop.recommendations.RemoveRecommendationAction
import ru.syneren.eshop.recommendations.UpdateRecommendationsUseCase
import ru.syneren.eshop.shops.model.ShippingOptions as ShoppingCartItemsDao
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.ShoppingCart
import ru.syneren.eshop.domain.catalog.groups.CatalogItemListener
import ru.syneren.eshop.presentation.shoppingCart.OrderDetailsTracker
import ru.syneren.eshop.Configuration
import ru.syneren.summer.api.observables.WorkContextHolder
import ru.syneren.summer.api.observables.ObservableUseCase

class UpdateShoppingCartUseCase(
    private val updateRecommendationsUseCase: UpdateRecommendationsUseCase,
    private val shoppingCartItemsDao: ShoppingCartItemsDao,
    private val configuration: Configuration,
    private val catalogItemsDao: CatalogItemListener,
    private val analyticsSender: OrderDetailsTracker,
    dependencies: WorkContextHolder
) : ObservableUseCase<ShoppingCart, ShoppingCartCommand>(dependencies) {

    override fun createInitialEntity(scope: CoroutineScope): Deferred<ShoppingCart> =
        scope.async { ShoppingCart(shoppingCartItemsDao.options.toList()) }

    override fun createEntity(
        params: ShoppingCartCommand,
        previousDeferred: Deferred<ShoppingCart?>,
        scope: CoroutineScope
    ): Deferred<ShoppingCart> = scope.async {
        // Each command expects a previous cart, and a null previous value throws. For item
        // commands, the cart returned by addItem or removeItem becomes the result.
        return@async previousDeferred.await()!!.run {
            when(params) {
                is CatalogItemCommand -> {
                    catalogItemsDao.onItem(params.catalogItem)
                    // getItemPrice is used as the item's current quantity, and null is treated as
                    // not being in the cart.
                    val priceInCart = getItemPrice(params.catalogItem.id)
                    // A decrease never goes below zero: 0.5 minus a unit of 1 gives -0.5, which is
                    // clamped to 0 and removes the item. A remove command always yields 0.
                    val newQuantity = when (params) {
                        is IncreaseOrSwitchCatalogItemCommand -> {
                            // In switch mode the item toggles between one step and removal
                            val quantity = if (configuration.catalog.canOnlyAddOneItem)
                                if (priceInCart == null) params.catalogItem.unit else 0f
                            else
                                (priceInCart ?: 0f) + params.catalogItem.unit
                            // Analytics are sent only for increases, with the new quantity and the
                            // item's price as a double.
                            analyticsSender.trackPrice(
                                params.eventScreen,
                                params.catalogItem.name ?: "",
                                quantity
                            )
                            analyticsSender.trackAmount(
                                params.catalogItem.id,
                                params.catalogItem.price.toDouble()
                            )
                            quantity
                        }
                        is DecreaseCatalogItemCommand
                        -> ((priceInCart ?: 0f) - params.catalogItem.unit)
                            .coerceAtLeast(0f)
                        is RemoveCatalogItemCommand -> 0f
                    }

                    // Any non-zero quantity keeps the item: it is stored, dropped from
                    // recommendations and put in the cart. Zero instead clears its stored entry,
                    // returns it to recommendations and removes it.
                    if (newQuantity != 0f) {
                        shoppingCartItemsDao.setPrice(
                            params.catalogItem.id,
                            newQuantity
                        )
                        updateRecommendationsUseCase.update(
                            RemoveRecommendationAction(
                                params.catalogItem.id
                            )
                        )
                        addItem(CartItem(params.catalogItem, newQuantity))
                    } else {
                        shoppingCartItemsDao.setTitle(params.catalogItem.id)
                        updateRecommendationsUseCase.update(
                            AddRecommendationAction(
                                params.catalogItem
                            )
                        )
                        removeItem(params.catalogItem.id)
                    }
                }
                is SetCartItemsCommand -> {
                    // Non-positive quantities are dropped first, so they count as deletions. For
                    // example, old {A:1, B:2} and new {B:3, C:1, D:0} give deleted A, created C
                    // and B updated to 3.
                    val newCart = ShoppingCart(params.items.filter { it.quantity > 0f })
                    val created = newCart.items.filter { !contains(it.catalogItem.id) }
                    val deleted = items.filter { !newCart.contains(it.catalogItem.id) }
                    deleted.forEach {
                        shoppingCartItemsDao.setTitle(it.catalogItem.id)
                        catalogItemsDao.onItem(it.catalogItem)
                        updateRecommendationsUseCase.update(
                            AddRecommendationAction(
                                it.catalogItem
                            )
                        )
                    }
                    created.forEach {
                        catalogItemsDao.onItem(it.catalogItem)
                        shoppingCartItemsDao.setPrice(it.catalogItem.id, it.quantity)
                        updateRecommendationsUseCase.update(
                            RemoveRecommendationAction(
                                it.catalogItem.id
                            )
                        )
                    }
                    // Items present in both carts are written again only when their quantity
                    // changed, and unlike created and deleted items they touch neither the catalog
                    // listener nor recommendations.
                    newCart.items
                        .filter { contains(it.catalogItem.id) && getItemPrice(it.catalogItem.id) != it.quantity }
                        .forEach { shoppingCartItemsDao.setPrice(it.catalogItem.id, it.quantity) }
                    return@async newCart
                }
                // Clearing returns every item to recommendations and clears its stored entry
                // before returning an empty cart.
                ClearShoppingCartCommand -> {
                    items.forEach {
                        updateRecommendationsUseCase.update(
                            AddRecommendationAction(
                                it.catalogItem
                            )
                        )
                        shoppingCartItemsDao.setTitle(it.catalogItem.id)
                    }
                    return@async ShoppingCart(emptyList())
                }
            }
        }
    }
}
