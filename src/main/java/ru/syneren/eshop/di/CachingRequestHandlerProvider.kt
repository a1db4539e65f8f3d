/*
 * Returns a new CachingRequestHandler each time it is invoked, wired with the ApiDependencies
 * obtained through kodein.b().a.
 */
package ru.syneren.eshop.di

import app.api.CachingRequestHandler
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies

object CachingRequestHandlerProvider : (q<out Any>) -> CachingRequestHandler by { kodein ->
    CachingRequestHandler(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
