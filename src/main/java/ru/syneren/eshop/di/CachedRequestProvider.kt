package ru.syneren.eshop.di

import app.api.CachedRequest
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.summer.api.ApiDependencies

object CachedRequestProvider : (q<out Any>) -> CachedRequest by { kodein ->
    CachedRequest(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
