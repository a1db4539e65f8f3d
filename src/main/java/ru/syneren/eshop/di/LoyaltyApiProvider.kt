package ru.syneren.eshop.di

import app.api.UserListRequest
import ru.syneren.summer.api.ApiDependencies

internal class LoyaltyApiProvider private constructor() :
	((org.kodein.di.o1.q<out Any>) -> UserListRequest) {

	override fun invoke(scope: org.kodein.di.o1.q<out Any>): UserListRequest {
		val receiver = scope
		val dependencies = receiver.b().a(org.kodein.di.g_2(ApiDependencies::class.java), null)
		return UserListRequest(request = dependencies)
	}

	companion object {
		val instance = LoyaltyApiProvider()
	}
}
