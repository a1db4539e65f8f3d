/*
 * Builds a RequestConfirmCodeUseCase, which has the longest constructor among these factories,
 * from eight dependencies: six request types, a LoyaltyCardDao and a Configuration. Each is
 * obtained by calling receiver.b().a with g_2 of its class and null, one call per dependency in
 * the order written, and then passed positionally.
 */
package ru.syneren.eshop.di2

import app.api.CachedBodyRequest
import app.api.DcBindingConfirmationRequest as ConfirmCodeRequest
import app.api.ItemRequest
import app.api.ResultCachedRequest
import app.api.UnitRequest
import app.api.VoidResultCachedRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.loyalty.RequestConfirmCodeUseCase
import ru.syneren.eshop.loyalty.dao.LoyaltyCardDao

 internal object CatalogPageFactory : (q<out Any>) -> RequestConfirmCodeUseCase {
     override fun invoke(receiver: q<out Any>): RequestConfirmCodeUseCase {
         val resultRequest: ResultCachedRequest = receiver.b().a(g_2(ResultCachedRequest::class.java), null)
         // ConfirmCodeRequest is the import alias for DcBindingConfirmationRequest, so g_2
         // receives that class and not a separate type.
         val confirmCodeRequest: ConfirmCodeRequest = receiver.b().a(g_2(ConfirmCodeRequest::class.java), null)
         val bodyRequest: CachedBodyRequest = receiver.b().a(g_2(CachedBodyRequest::class.java), null)
         val unitRequest: UnitRequest = receiver.b().a(g_2(UnitRequest::class.java), null)
         val itemRequest: ItemRequest = receiver.b().a(g_2(ItemRequest::class.java), null)
         val voidResultRequest: VoidResultCachedRequest = receiver.b().a(g_2(VoidResultCachedRequest::class.java), null)
         val loyaltyCardDao: LoyaltyCardDao = receiver.b().a(g_2(LoyaltyCardDao::class.java), null)
         val configuration: Configuration = receiver.b().a(g_2(Configuration::class.java), null)
         // Any reordering of these arguments must match the constructor's parameter list.
         return RequestConfirmCodeUseCase(resultRequest, confirmCodeRequest, bodyRequest, unitRequest, itemRequest, voidResultRequest, loyaltyCardDao, configuration)
     }
 }
