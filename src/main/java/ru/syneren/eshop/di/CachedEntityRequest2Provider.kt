/*
 * Creates a CachedEntityRequest2 per invocation, passing it the ApiDependencies that the kodein
 * argument yields for that class.
 */
package ru.syneren.eshop.di

import app.api.CachedEntityRequest2
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies

object CachedEntityRequest2Provider : (q<out Any>) -> CachedEntityRequest2 by { kodein ->
   CachedEntityRequest2(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
