/*
 * Produces a new CachedRequest on every call, its only constructor argument being the
 * ApiDependencies taken from kodein.
 */
package ru.syneren.eshop.di

import app.api.CachedRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies

object CachedRequestProvider : (q<out Any>) -> CachedRequest by { kodein ->
    CachedRequest(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
