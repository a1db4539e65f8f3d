/*
 * Wraps a GetOrdersUseCase, taken from the provider with g_2 of its class and null, in a
 * GetRecentOrderUseCase. That dependency is the type ProfileStateFactory returns.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.cart.usecase.GetOrdersUseCase
import ru.syneren.eshop.cart.usecase.GetRecentOrderUseCase

internal object ProviderFactory : (q<out Any>) -> GetRecentOrderUseCase {
    override fun invoke(provider: q<out Any>): GetRecentOrderUseCase {
        val usecase = provider.b().a(g_2(GetOrdersUseCase::class.java), null)
        return GetRecentOrderUseCase(usecase)
    }
}
