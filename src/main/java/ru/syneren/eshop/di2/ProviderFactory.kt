package ru.syneren.eshop.di2

import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.cart.usecase.GetOrdersUseCase
import ru.syneren.eshop.cart.usecase.GetRecentOrderUseCase

internal object ProviderFactory : (q<out Any>) -> GetRecentOrderUseCase {
    override fun invoke(provider: q<out Any>): GetRecentOrderUseCase {
        val usecase = provider.b().a(g_2(GetOrdersUseCase::class.java), null)
        return GetRecentOrderUseCase(usecase)
    }
}
