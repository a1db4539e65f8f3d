/*
 * Builds an OrderCreationAction from a GetReceivingInfoUseCase, a CachedStringRequest, an
 * UpdateShoppingCartAction and a kotlinx Json, each obtained by calling receiver.b().a with g_2 of
 * its class and null. UpdateShoppingCartAction is the type that CatalogGroupFactory builds, so
 * this product depends on that action rather than on the cart use case directly.
 */
package ru.syneren.eshop.di2

import app.api.CachedStringRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.cart.usecase.OrderCreationAction
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartAction
import ru.syneren.eshop.favorites.GetReceivingInfoUseCase

 internal object ProductsRepositoryFactory : (q<out Any>) -> OrderCreationAction {
     override fun invoke(receiver: q<out Any>): OrderCreationAction {
         val receivingInfoUseCase: GetReceivingInfoUseCase = receiver.b().a(g_2(GetReceivingInfoUseCase::class.java), null)
         val stringRequest: CachedStringRequest = receiver.b().a(g_2(CachedStringRequest::class.java), null)
         val updateShoppingCartAction: UpdateShoppingCartAction = receiver.b().a(g_2(UpdateShoppingCartAction::class.java), null)
         val json: kotlinx.serialization.json.Json = receiver.b().a(g_2(kotlinx.serialization.json.Json::class.java), null)
         return OrderCreationAction(receivingInfoUseCase, stringRequest, updateShoppingCartAction, json)
     }
 }
