package ru.syneren.eshop.di

import app.api.CachedListRequest
import ru.syneren.summer.api.ApiDependencies

internal class CatalogApiProvider private constructor() :
    ((org.kodein.di.o1.q<out Any>) -> CachedListRequest) {
    override fun invoke(scope: org.kodein.di.o1.q<out Any>): CachedListRequest {
        val receiver = scope
        val dependencies = receiver.b().a(org.kodein.di.g_2(ApiDependencies::class.java), null)

        return CachedListRequest(
            request = dependencies,
        )
    }

    companion object {
        val instance = CatalogApiProvider()
    }
}
