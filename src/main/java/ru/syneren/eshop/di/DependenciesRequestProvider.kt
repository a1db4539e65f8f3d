/*
 * Each invocation returns a new DependenciesRequest holding the ApiDependencies fetched by g_2
 * over its Java class.
 */
package ru.syneren.eshop.di

import app.api.DependenciesRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies

object DependenciesRequestProvider : (q<out Any>) -> DependenciesRequest by { kodein ->
    DependenciesRequest(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
