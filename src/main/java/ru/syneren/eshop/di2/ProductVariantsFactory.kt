package ru.syneren.eshop.di2

import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.cart.usecase.GetShoppingCartTotalPriceUseCase
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase

 internal object ProductVariantsFactory : (q<out Any>) -> GetShoppingCartTotalPriceUseCase {
     override fun invoke(receiver: q<out Any>): GetShoppingCartTotalPriceUseCase {
         val updateShoppingCartUseCase: UpdateShoppingCartUseCase = receiver.b().a(g_2(UpdateShoppingCartUseCase::class.java), null)
         return GetShoppingCartTotalPriceUseCase(updateShoppingCartUseCase)
     }
 }
