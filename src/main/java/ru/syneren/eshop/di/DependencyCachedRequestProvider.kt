package ru.syneren.eshop.di

import app.api.DependencyCachedRequest
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.summer.api.ApiDependencies

object DependencyCachedRequestProvider : (q<out Any>) -> DependencyCachedRequest by { kodein ->
    DependencyCachedRequest(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
