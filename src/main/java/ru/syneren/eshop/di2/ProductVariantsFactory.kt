/*
 * Builds a GetShoppingCartTotalPriceUseCase whose only input is an UpdateShoppingCartUseCase,
 * obtained by calling receiver.b().a with g_2 of its class and null. Each invoke returns a new
 * instance.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.cart.usecase.GetShoppingCartTotalPriceUseCase
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase

 internal object ProductVariantsFactory : (q<out Any>) -> GetShoppingCartTotalPriceUseCase {
     override fun invoke(receiver: q<out Any>): GetShoppingCartTotalPriceUseCase {
         val updateShoppingCartUseCase: UpdateShoppingCartUseCase = receiver.b().a(g_2(UpdateShoppingCartUseCase::class.java), null)
         return GetShoppingCartTotalPriceUseCase(updateShoppingCartUseCase)
     }
 }
