package ru.syneren.eshop.di

import app.api.CachedApiRequest2
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.summer.api.ApiDependencies

object CachedApiRequest2Provider : (q<out Any>) -> CachedApiRequest2 by { kodein ->
    CachedApiRequest2(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
