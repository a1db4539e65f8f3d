/*
 * Builds a GetPaymentMethodsUseCase. invoke fetches a CachedListRequest, a Configuration and a
 * WalletPaymentApi from the provider, each through provider.b().a with g_2 of its class and null.
 * It then passes them to the constructor by position, so their order must match that constructor's
 * parameter list.
 */
package ru.syneren.eshop.di2

import app.api.CachedListRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.data.WalletPaymentApi
import ru.syneren.eshop.cart.usecase.GetPaymentMethodsUseCase

internal object CartStateFactory : (q<out Any>) -> GetPaymentMethodsUseCase {

    override fun invoke(provider: q<out Any>): GetPaymentMethodsUseCase {
        val paySberbankBinding = provider.b().a(g_2(CachedListRequest::class.java), null)
        val configuration = provider.b().a(g_2(Configuration::class.java), null)
        val paymentManager = provider.b().a(g_2(WalletPaymentApi::class.java), null)
        return GetPaymentMethodsUseCase(paySberbankBinding, configuration, paymentManager)
    }
}
