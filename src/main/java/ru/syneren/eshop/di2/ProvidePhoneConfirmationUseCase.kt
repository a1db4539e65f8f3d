/*
 * Builds a PhoneConfirmationUseCase from a CachedUnitRequest, a StringTokenStore and
 * Configuration, in that order. Each is fetched through p1.b().a with g_2 of its class and null.
 */
package ru.syneren.eshop.di2

import app.api.CachedUnitRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.loyalty.PhoneConfirmationUseCase
import ru.syneren.eshop.networkstatus.model.StringTokenStore

internal object ProvidePhoneConfirmationUseCase : Function1<q<out Any>, PhoneConfirmationUseCase> {
    override fun invoke(p1: q<out Any>): PhoneConfirmationUseCase = PhoneConfirmationUseCase(
        p1.b().a(g_2(CachedUnitRequest::class.java), null),
        p1.b().a(g_2(StringTokenStore::class.java), null),
        p1.b().a(g_2(Configuration::class.java), null)
    )
}
