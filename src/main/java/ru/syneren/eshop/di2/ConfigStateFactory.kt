/*
 * Produces an AuthRequestAction from two provider lookups, a StringTokenStore and an
 * ApiDependencies. Each is fetched with provider.b().a, g_2 of its class and null, and they go to
 * the constructor in that positional order.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.cart.usecase.AuthRequestAction
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import ru.syneren.summer.api.ApiDependencies

internal object ConfigStateFactory : (q<out Any>) -> AuthRequestAction {

    override fun invoke(provider: q<out Any>): AuthRequestAction {
        val authDao = provider.b().a(g_2(StringTokenStore::class.java), null)
        val apiDependencies = provider.b().a(g_2(ApiDependencies::class.java), null)
        return AuthRequestAction(authDao, apiDependencies)
    }
}
