package ru.syneren.eshop.di

import app.api.VoidResultCachedRequest
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.summer.api.ApiDependencies

object VoidResultCachedRequestProvider : (q<out Any>) -> VoidResultCachedRequest by { kodein ->
    VoidResultCachedRequest(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
