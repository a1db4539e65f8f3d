/*
 * Builds a SearchProductsUseCase from ApiDependencies alone, fetched through p1.b().a with g_2 of
 * its class and null. The return type is inferred from the constructor call.
 */
package ru.syneren.eshop.di2

import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.domain.catalog.SearchProductsUseCase
import ru.syneren.summer.api.ApiDependencies

internal object ProvideSearchProductsUseCase : Function1<q<out Any>, SearchProductsUseCase> {
    override fun invoke(p1: q<out Any>) = SearchProductsUseCase(p1.b().a(g_2(ApiDependencies::class.java), null))
}

// BindingsModule registers it under this name
internal typealias SearchProductsFactory = ProvideSearchProductsUseCase
