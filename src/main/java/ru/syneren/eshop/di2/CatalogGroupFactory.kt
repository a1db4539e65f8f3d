/*
 * Wraps an UpdateShoppingCartUseCase, obtained through receiver.b().a with g_2 of its class and
 * null, in a new UpdateShoppingCartAction on every invoke. The action takes no other constructor
 * argument here.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartAction
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase

 internal object CatalogGroupFactory : (q<out Any>) -> UpdateShoppingCartAction {
     override fun invoke(receiver: q<out Any>): UpdateShoppingCartAction {
         val updateShoppingCartUseCase: UpdateShoppingCartUseCase = receiver.b().a(g_2(UpdateShoppingCartUseCase::class.java), null)
         return UpdateShoppingCartAction(updateShoppingCartUseCase)
     }
 }
