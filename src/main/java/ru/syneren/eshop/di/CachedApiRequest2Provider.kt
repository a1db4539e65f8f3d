/*
 * Each call of this function object builds a new CachedApiRequest2 from the ApiDependencies
 * fetched out of its argument.
 */
package ru.syneren.eshop.di

import app.api.CachedApiRequest2
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies

object CachedApiRequest2Provider : (q<out Any>) -> CachedApiRequest2 by { kodein ->
    CachedApiRequest2(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
