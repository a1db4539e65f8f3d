/*
 * Imports CachedShopsRequest under the alias CachedDependencyRequest and builds one per invoke
 * from the scope's b().a() result for g_2(ApiDependencies::class.java); the companion instance is
 * shared.
 */
package ru.syneren.eshop.di

import app.api.CachedShopsRequest as CachedDependencyRequest
import ru.syneren.summer.api.ApiDependencies

internal class ReviewApiProvider private constructor() :
    ((q<out Any>) -> CachedDependencyRequest) {

    override fun invoke(scope: q<out Any>): CachedDependencyRequest {
        val receiver = scope
        val dependencies = receiver.b().a(g_2(ApiDependencies::class.java), null)
        return CachedDependencyRequest(dependencies = dependencies)
    }

    companion object {
        val instance = ReviewApiProvider()
    }
}
