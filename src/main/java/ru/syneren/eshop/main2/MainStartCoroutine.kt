package ru.syneren.eshop.main2

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.checkout.ShoppingCart
import ru.syneren.eshop.cart.usecase.ShoppingCartCommand

// Shows the number of items of the loaded shopping cart
internal val MainPresenter.MainStartCoroutine: suspend (Deferred<ShoppingCart>, ShoppingCartCommand?) -> Unit
	get() = { deferredShoppingCart, _ ->
		val shoppingCart: ShoppingCart = deferredShoppingCart.await()

		viewState.shoppingCartItemsCount = shoppingCart.items.size
	}
