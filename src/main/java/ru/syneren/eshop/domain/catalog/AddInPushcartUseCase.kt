package ru.syneren.eshop.domain.catalog

import app.api.CacheableEntityRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.cart.usecase.ShoppingCartCommand
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.checkout.ShoppingCart
import ru.syneren.summer.api.UseCase

/**
 * The cart button of a catalog banner: the banner's items (a catalog request by their ids) go to the shopping cart, those not there
 * yet (all of them when every one is); true when some were new ([addToPushcart]).
 */
class AddInPushcartUseCase(
    internal val postCatalogRequest: CacheableEntityRequest,
    internal val updateCartUseCase: UpdateShoppingCartUseCase
) : UseCase<Boolean, ProductIdsParams> {

    /**
     * Runs as a child of the caller's scope, so cancelling that scope cancels the cart update too.
     */
    override fun execute(params: ProductIdsParams, scope: CoroutineScope): Deferred<Boolean> =
        scope.async { addToPushcart(params, scope) }
}

/** The categories screen's banner action, under the name the presenter asks DI for */
typealias SelectBannerUseCase = AddInPushcartUseCase

/** The current shopping cart */
internal fun UpdateShoppingCartUseCase.load(): Deferred<ShoppingCart> = entity

/** A change of the shopping cart */
internal fun UpdateShoppingCartUseCase.dispatch(command: ShoppingCartCommand) = update(command)

/**
 * Used to tell the banner's items already in the cart from the new ones.
 */
internal fun ShoppingCart.containsItem(catalogItemId: String): Boolean = contains(catalogItemId)
