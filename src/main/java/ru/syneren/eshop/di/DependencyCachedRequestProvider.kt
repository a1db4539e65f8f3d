/*
 * Constructs a DependencyCachedRequest per call, handing it the ApiDependencies that the kodein
 * argument supplies with a null second value.
 */
package ru.syneren.eshop.di

import app.api.DependencyCachedRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies

object DependencyCachedRequestProvider : (q<out Any>) -> DependencyCachedRequest by { kodein ->
    DependencyCachedRequest(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
