/*
 * Builds an UnbindDcCardUseCase from a VoidCachedRequest and two DAOs, LoyaltyCardDao and
 * SendTimeDao, each obtained via receiver.b().a with g_2 of its class and null. The three values
 * are passed positionally, so their order must match the constructor's parameters.
 */
package ru.syneren.eshop.di2

import app.api.VoidCachedRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.loyalty.UnbindDcCardUseCase
import ru.syneren.eshop.loyalty.dao.LoyaltyCardDao
import ru.syneren.eshop.loyalty.dao.SendTimeDao

 internal object CatalogMetaFactory : (q<out Any>) -> UnbindDcCardUseCase {
     override fun invoke(receiver: q<out Any>): UnbindDcCardUseCase {
         val voidRequest: VoidCachedRequest = receiver.b().a(g_2(VoidCachedRequest::class.java), null)
         val loyaltyCardDao: LoyaltyCardDao = receiver.b().a(g_2(LoyaltyCardDao::class.java), null)
         val sendTimeDao: SendTimeDao = receiver.b().a(g_2(SendTimeDao::class.java), null)
         return UnbindDcCardUseCase(voidRequest, loyaltyCardDao, sendTimeDao)
     }
 }
