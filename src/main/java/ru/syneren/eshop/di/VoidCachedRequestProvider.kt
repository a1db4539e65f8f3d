/*
 * Yields a new VoidCachedRequest on each call, constructed from the ApiDependencies obtained
 * through the kodein argument.
 */
package ru.syneren.eshop.di

import app.api.VoidCachedRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies

object VoidCachedRequestProvider : (q<out Any>) -> VoidCachedRequest by { kodein ->
    VoidCachedRequest(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
