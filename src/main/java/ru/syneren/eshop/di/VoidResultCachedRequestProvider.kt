/*
 * Every invocation builds a VoidResultCachedRequest whose single constructor argument is the
 * ApiDependencies fetched by g_2 over its class.
 */
package ru.syneren.eshop.di

import app.api.VoidResultCachedRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies

object VoidResultCachedRequestProvider : (q<out Any>) -> VoidResultCachedRequest by { kodein ->
    VoidResultCachedRequest(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
