/*
 * Builds a GetLoyaltyCardUseCase from five dependencies: three request types, a
 * GetCloudLoyaltyCardHistoryUseCase and a LoyaltyCardDao. Each is obtained by calling
 * receiver.b().a with g_2 of its class and null, in the order written, and all five are passed
 * positionally to the constructor.
 */
package ru.syneren.eshop.di2

import app.api.ItemRequest
import app.api.ResultCachedRequest
import app.api.UnitRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.loyalty.GetCloudLoyaltyCardHistoryUseCase
import ru.syneren.eshop.loyalty.GetLoyaltyCardUseCase
import ru.syneren.eshop.loyalty.dao.LoyaltyCardDao

 internal object CatalogMediaFactory : (q<out Any>) -> GetLoyaltyCardUseCase {
     override fun invoke(receiver: q<out Any>): GetLoyaltyCardUseCase {
         val resultRequest: ResultCachedRequest = receiver.b().a(g_2(ResultCachedRequest::class.java), null)
         val itemRequest: ItemRequest = receiver.b().a(g_2(ItemRequest::class.java), null)
         val unitRequest: UnitRequest = receiver.b().a(g_2(UnitRequest::class.java), null)
         // The history use case is passed in whole, so GetLoyaltyCardUseCase uses whatever
         // receiver.b().a returns for that class rather than one built here.
         val historyUseCase: GetCloudLoyaltyCardHistoryUseCase = receiver.b().a(g_2(GetCloudLoyaltyCardHistoryUseCase::class.java), null)
         val loyaltyCardDao: LoyaltyCardDao = receiver.b().a(g_2(LoyaltyCardDao::class.java), null)
         return GetLoyaltyCardUseCase(resultRequest, itemRequest, unitRequest, historyUseCase, loyaltyCardDao)
     }
 }

// BindingsModule registers it under this name
internal typealias DcCardFactory = CatalogMediaFactory
