/*
 * A singleton function object that builds a new UserListRequest per call from the scope's b().a()
 * result for g_2(ApiDependencies::class.java).
 */
package ru.syneren.eshop.di

import app.api.UserListRequest
import ru.syneren.summer.api.ApiDependencies

internal class LoyaltyApiProvider private constructor() :
	((q<out Any>) -> UserListRequest) {

	override fun invoke(scope: q<out Any>): UserListRequest {
		val receiver = scope
		val dependencies = receiver.b().a(g_2(ApiDependencies::class.java), null)
		return UserListRequest(dependencies = dependencies)
	}

	companion object {
		val instance = LoyaltyApiProvider()
	}
}
