package ru.syneren.eshop.di

import app.api.CachedV6Request
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.summer.api.ApiDependencies

object CachedV6RequestProvider : (q<out Any>) -> CachedV6Request by { kodein ->
    CachedV6Request(kodein.b().a(g_2(ApiDependencies::class.java), null))
}
