/*
 * A call of this function object returns a new ListCachedRequest2 constructed around the fetched
 * ApiDependencies.
 */
package ru.syneren.eshop.di

import app.api.ListCachedRequest2
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.summer.api.ApiDependencies

object ListCachedRequest2Provider : (q<out Any>) -> ListCachedRequest2 by { kodein ->
    ListCachedRequest2(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
