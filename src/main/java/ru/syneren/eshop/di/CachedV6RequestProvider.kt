/*
 * CachedV6Request is an import alias for app.api.CachedSignInRequest, so each invocation builds a
 * CachedSignInRequest from the fetched ApiDependencies.
 */
package ru.syneren.eshop.di

import app.api.CachedSignInRequest as CachedV6Request
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies

object CachedV6RequestProvider : (q<out Any>) -> CachedV6Request by { kodein ->
    CachedV6Request(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
