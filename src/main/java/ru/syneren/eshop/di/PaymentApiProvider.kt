/*
 * Creates a CachedApiRequest on every invoke, passing as dependencies the scope's b().a() result
 * for g_2(ApiDependencies::class.java); the companion holds the shared instance.
 */
package ru.syneren.eshop.di

import app.api.CachedApiRequest
import ru.syneren.summer.api.ApiDependencies

internal class PaymentApiProvider private constructor() :
    ((q<out Any>) -> CachedApiRequest) {

    override fun invoke(scope: q<out Any>): CachedApiRequest {
        val receiver = scope
        val dependencies = receiver.b().a(g_2(ApiDependencies::class.java), null)
        return CachedApiRequest(dependencies = dependencies)
    }

    companion object {
        val instance = PaymentApiProvider()
    }
}
