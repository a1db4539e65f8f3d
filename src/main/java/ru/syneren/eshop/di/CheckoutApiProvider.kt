/*
 * Builds a new PaySberbankRegisterGoogleRequest, imported here as CachedRequest2, on each invoke
 * from the scope's b().a() result for g_2(ApiDependencies::class.java); the companion holds the
 * one instance.
 */
package ru.syneren.eshop.di

import app.api.PaySberbankRegisterGoogleRequest as CachedRequest2
import ru.syneren.summer.api.ApiDependencies

internal class CheckoutApiProvider private constructor() :
    ((q<out Any>) -> CachedRequest2) {

    override fun invoke(scope: q<out Any>): CachedRequest2 {
        val receiver = scope
        val dependencies = receiver.b().a(g_2(ApiDependencies::class.java), null)
        return CachedRequest2(dependencies = dependencies)
    }

    companion object {
        val instance = CheckoutApiProvider()
    }
}
