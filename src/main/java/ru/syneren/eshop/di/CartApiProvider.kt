package ru.syneren.eshop.di

import app.api.PaySberbankRegisterRequest
import ru.syneren.summer.api.ApiDependencies

internal class CartApiProvider private constructor() :
	((org.kodein.di.o1.q<out Any>) -> PaySberbankRegisterRequest) {

	override fun invoke(scope: org.kodein.di.o1.q<out Any>): PaySberbankRegisterRequest {
		val receiver = scope
		val dependencies = receiver.b().a(org.kodein.di.g_2(ApiDependencies::class.java), null)
		return PaySberbankRegisterRequest(request = dependencies)
	}

	companion object {
		val instance = CartApiProvider()
	}
}
