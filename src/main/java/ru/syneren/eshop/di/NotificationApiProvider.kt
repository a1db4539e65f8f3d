/*
 * Creates a CachedUnitRequest on every invoke, passing the scope's b().a() result for
 * g_2(ApiDependencies::class.java) as its request argument; the companion instance is shared.
 */
package ru.syneren.eshop.di

import app.api.CachedUnitRequest
import ru.syneren.summer.api.ApiDependencies

internal class NotificationApiProvider private constructor() :
    ((q<out Any>) -> CachedUnitRequest) {

    override fun invoke(scope: q<out Any>): CachedUnitRequest {
        val receiver = scope
        val dependencies = receiver.b().a(g_2(ApiDependencies::class.java), null)
        return CachedUnitRequest(request = dependencies)
    }

    companion object {
        val instance = NotificationApiProvider()
    }
}
