package ru.syneren.eshop.di2

import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartAction
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase

 internal object CatalogGroupFactory : (q<out Any>) -> UpdateShoppingCartAction {
     override fun invoke(receiver: q<out Any>): UpdateShoppingCartAction {
         val updateShoppingCartUseCase: UpdateShoppingCartUseCase = receiver.b().a(g_2(UpdateShoppingCartUseCase::class.java), null)
         return UpdateShoppingCartAction(updateShoppingCartUseCase)
     }
 }
