/*
 * Builds a RequestCodeUseCase from three request objects, DependencyCachedRequest, CachedRequest
 * and UnitCachedRequest, followed by Configuration. Each is fetched through p1.b().a with g_2 of
 * its class and null.
 */
package ru.syneren.eshop.di2

import app.api.CachedRequest
import app.api.DependencyCachedRequest
import app.api.UnitCachedRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.loyalty.RequestCodeUseCase

internal object ProvideRequestCodeUseCase : Function1<q<out Any>, RequestCodeUseCase> {
    override fun invoke(p1: q<out Any>): RequestCodeUseCase = RequestCodeUseCase(
        p1.b().a(g_2(DependencyCachedRequest::class.java), null),
        p1.b().a(g_2(CachedRequest::class.java), null),
        p1.b().a(g_2(UnitCachedRequest::class.java), null),
        p1.b().a(g_2(Configuration::class.java), null)
    )
}
