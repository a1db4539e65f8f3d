package ru.syneren.eshop.di

import app.api.CachedRequest2
import ru.syneren.summer.api.ApiDependencies

internal class CheckoutApiProvider private constructor() :
    ((org.kodein.di.o1.q<out Any>) -> CachedRequest2) {

    override fun invoke(scope: org.kodein.di.o1.q<out Any>): CachedRequest2 {
        val receiver = scope
        val dependencies = receiver.b().a(org.kodein.di.g_2(ApiDependencies::class.java), null)
        return CachedRequest2(request = dependencies)
    }

    companion object {
        val instance = CheckoutApiProvider()
    }
}
