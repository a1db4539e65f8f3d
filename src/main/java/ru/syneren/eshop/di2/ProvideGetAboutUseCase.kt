/*
 * Builds a GetAboutUseCase from a CachedStringRequest, an AboutDao and a kotlinx.serialization
 * Json instance. Each is fetched through p1.b().a with g_2 of its class.
 */
package ru.syneren.eshop.di2

import app.api.CachedStringRequest
import kotlinx.serialization.json.Json as b_2
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.domain.about.GetAboutUseCase
import ru.syneren.eshop.domain.about.dao.AboutDao

internal object ProvideGetAboutUseCase : Function1<q<out Any>, GetAboutUseCase> {
    /**
     * Json is imported as b_2, so b_2::class.java names the kotlinx Json class, and the return
     * type is inferred from the constructor call.
     */
    override fun invoke(p1: q<out Any>) = GetAboutUseCase(
        p1.b().a(g_2(CachedStringRequest::class.java), null),
        p1.b().a(g_2(AboutDao::class.java), null),
        p1.b().a(g_2(b_2::class.java), null)
    )
}

// BindingsModule registers it under this name
internal typealias GetAboutUseCaseFactory = ProvideGetAboutUseCase
