package ru.syneren.eshop.di

import app.api.CachingRequestHandler
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.summer.api.ApiDependencies

object CachingRequestHandlerProvider : (q<out Any>) -> CachingRequestHandler by { kodein ->
    CachingRequestHandler(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
