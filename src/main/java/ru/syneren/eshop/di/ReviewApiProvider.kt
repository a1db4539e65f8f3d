package ru.syneren.eshop.di

import app.api.CachedDependencyRequest
import ru.syneren.summer.api.ApiDependencies

internal class ReviewApiProvider private constructor() :
    ((org.kodein.di.o1.q<out Any>) -> CachedDependencyRequest) {

    override fun invoke(scope: org.kodein.di.o1.q<out Any>): CachedDependencyRequest {
        val receiver = scope
        val dependencies = receiver.b().a(org.kodein.di.g_2(ApiDependencies::class.java), null)
        return CachedDependencyRequest(request = dependencies)
    }

    companion object {
        val instance = ReviewApiProvider()
    }
}
