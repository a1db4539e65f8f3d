/*
 * Assembles a SendOrderUseCase from seven lookups, each made through provider.b().a with g_2 of
 * the class and null. They are two request types, a StringTokenStore, an UpdateShoppingCartUseCase
 * (the type MainStateFactory returns), a WalletPaymentApi, the Configuration and a ShippingView.
 * All are passed positionally in lookup order.
 */
package ru.syneren.eshop.di2

import app.api.ItemRequest2
import app.api.PaySberbankRegisterRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.data.WalletPaymentApi
import ru.syneren.eshop.cart.usecase.SendOrderUseCase
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import ru.syneren.eshop.checkout.form.ShippingView

internal object ScreenStateFactory : (q<out Any>) -> SendOrderUseCase {
    override fun invoke(provider: q<out Any>): SendOrderUseCase {
        val itemRequest = provider.b().a(g_2(ItemRequest2::class.java), null)
        val dynamicOrdersDao = provider.b().a(g_2(PaySberbankRegisterRequest::class.java), null)
        val authDao = provider.b().a(g_2(StringTokenStore::class.java), null)
        // This fourth slot holds an UpdateShoppingCartUseCase, whatever the local name suggests;
        // keep it in that position.
        val localOrdersDao = provider.b().a(g_2(UpdateShoppingCartUseCase::class.java), null)
        val paymentManager = provider.b().a(g_2(WalletPaymentApi::class.java), null)
        val configuration = provider.b().a(g_2(Configuration::class.java), null)
        // This ShippingView comes from checkout.form. It is a different type from the
        // ShippingOptions that MainStateFactory resolves.
        val shippingView = provider.b().a(g_2(ShippingView::class.java), null)
        return SendOrderUseCase(
            itemRequest,
            dynamicOrdersDao,
            authDao,
            localOrdersDao,
            paymentManager,
            configuration,
            shippingView
        )
    }

}
