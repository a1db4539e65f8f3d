package ru.syneren.eshop.di

import app.api.CachedApiRequest
import ru.syneren.summer.api.ApiDependencies

internal class PaymentApiProvider private constructor() :
    ((org.kodein.di.o1.q<out Any>) -> CachedApiRequest) {

    override fun invoke(scope: org.kodein.di.o1.q<out Any>): CachedApiRequest {
        val receiver = scope
        val dependencies = receiver.b().a(org.kodein.di.g_2(ApiDependencies::class.java), null)
        return CachedApiRequest(request = dependencies)
    }

    companion object {
        val instance = PaymentApiProvider()
    }
}
