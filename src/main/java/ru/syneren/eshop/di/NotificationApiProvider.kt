package ru.syneren.eshop.di

import app.api.CachedUnitRequest
import ru.syneren.summer.api.ApiDependencies

internal class NotificationApiProvider private constructor() :
    ((org.kodein.di.o1.q<out Any>) -> CachedUnitRequest) {

    override fun invoke(scope: org.kodein.di.o1.q<out Any>): CachedUnitRequest {
        val receiver = scope
        val dependencies = receiver.b().a(org.kodein.di.g_2(ApiDependencies::class.java), null)
        return CachedUnitRequest(request = dependencies)
    }

    companion object {
        val instance = NotificationApiProvider()
    }
}
