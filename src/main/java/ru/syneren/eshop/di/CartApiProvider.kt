/*
 * A singleton function object that builds a new PaySberbankRegisterRequest on each call from the
 * scope's b().a() result for g_2(ApiDependencies::class.java), with null as second argument.
 */
package ru.syneren.eshop.di

import app.api.PaySberbankRegisterRequest
import ru.syneren.summer.api.ApiDependencies

internal class CartApiProvider private constructor() :
	((q<out Any>) -> PaySberbankRegisterRequest) {

	override fun invoke(scope: q<out Any>): PaySberbankRegisterRequest {
		val receiver = scope
		val dependencies = receiver.b().a(g_2(ApiDependencies::class.java), null)
		return PaySberbankRegisterRequest(dependencies = dependencies)
	}

	companion object {
		val instance = CartApiProvider()
	}
}
