/*
 * On each invoke, creates a CachedBodyRequest and passes the scope's b().a() result for
 * g_2(ApiDependencies::class.java) as its request argument; the private constructor leaves the
 * companion instance as the only one.
 */
package ru.syneren.eshop.di

import app.api.CachedBodyRequest
import ru.syneren.summer.api.ApiDependencies

internal class DeliveryApiProvider private constructor() :
    ((q<out Any>) -> CachedBodyRequest) {

    override fun invoke(scope: q<out Any>): CachedBodyRequest {
        val receiver = scope
        val dependencies = receiver.b().a(g_2(ApiDependencies::class.java), null)
        return CachedBodyRequest(request = dependencies)
    }

    companion object {
        val instance = DeliveryApiProvider()
    }
}
