/*
 * Builds a GetCloudLoyaltyCardHistoryUseCase whose only argument is a CachedApiRequest2. It is
 * fetched through p1.b().a, passing g_2 of that class and null.
 */
package ru.syneren.eshop.di2

import app.api.CachedApiRequest2
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.loyalty.GetCloudLoyaltyCardHistoryUseCase

internal object ProvideGetCloudLoyaltyCardHistoryUseCase : Function1<q<out Any>, GetCloudLoyaltyCardHistoryUseCase> {
    override fun invoke(p1: q<out Any>): GetCloudLoyaltyCardHistoryUseCase = GetCloudLoyaltyCardHistoryUseCase(
        p1.b().a(g_2(CachedApiRequest2::class.java), null)
    )
}
