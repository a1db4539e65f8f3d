/*
 * A singleton function object: invoking it with a scope passes that scope's b().a() result for
 * g_2(ApiDependencies::class.java) as the dependencies of a new CachedListRequest, built on every
 * call.
 */
package ru.syneren.eshop.di

import app.api.CachedListRequest
import ru.syneren.summer.api.ApiDependencies

internal class CatalogApiProvider private constructor() :
    ((q<out Any>) -> CachedListRequest) {
    override fun invoke(scope: q<out Any>): CachedListRequest {
        val receiver = scope
        val dependencies = receiver.b().a(g_2(ApiDependencies::class.java), null)

        return CachedListRequest(
            dependencies = dependencies,
        )
    }

    companion object {
        val instance = CatalogApiProvider()
    }
}
