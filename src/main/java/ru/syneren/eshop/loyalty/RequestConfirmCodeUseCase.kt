/*
 * Confirms an entered code and builds a LoyaltyCard from the server's reply, saves it through
 * loyaltyCardDao, and returns it. The configured card auth type picks the path. The cloud loyalty
 * path confirms a sign-in code and then reads a cloud loyalty balance. The phone and default paths
 * confirm a binding and then read it back with getDcBinding. In each path the confirmation is
 * awaited before the card is read, and any request failure, failed cast or missing client
 * propagates through the returned Deferred.
 */
package ru.syneren.eshop.loyalty

import app.api.BodyParams2
import app.api.CachedBodyRequest
import app.api.DcBindingConfirmationRequest
import app.api.ItemRequest
import app.api.RequestBodyParams
import app.api.RequestParams
import app.api.ResultCachedRequest
import app.api.UnitRequest
import app.api.VoidResultCachedRequest
import app.logging.Loggable
import app.model.CloudLoyaltyBalance
import app.model.ConfirmationQuery
import app.model.ContactType
import app.model.DcCardByPhoneConfirmation
import app.model.SLDcCard
import app.model.SLDcCardConfirmation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.LoyaltyAuthType
import ru.syneren.eshop.loyalty.dao.LoyaltyCardDao
import ru.syneren.eshop.loyalty2.LoyaltyCard
import ru.syneren.summer.api.ApiException
import ru.syneren.summer.api.UseCase
import ru.syneren.summer.api.execute

class RequestConfirmCodeUseCase internal constructor(
    private val getDcBinding: ResultCachedRequest,
    private val postDcBindingConfirmation: DcBindingConfirmationRequest,
    private val postAuthSigninCodeConfirmation: CachedBodyRequest,
    private val postLoyaltyCloudloyaltyCardNew: UnitRequest,
    private val getLoyaltyCloudloyaltyCard: ItemRequest,
    private val postDcBindingPhoneConfirmation: VoidResultCachedRequest,
    private val loyaltyCardDao: LoyaltyCardDao,
    private val configuration: Configuration) :
    UseCase<LoyaltyCard, NumberCodeParams> {
    override fun execute(params: NumberCodeParams, scope: CoroutineScope): Deferred<LoyaltyCard> = scope.async {
        // Only digits are kept, e.g. "+7 900 123-45-67" becomes "79001234567"; the default branch
        // ignores this and uses the raw number.
        val normalizedPhone = "[^\\d]".toRegex().replace(params.number, "")
        when(configuration.loyalty.cardAuthType) {
            LoyaltyAuthType.CLOUD_LOYALTY -> {
                // The confirmation must finish first, because the card requests that follow rely
                // on its result.
                postAuthSigninCodeConfirmation.execute(BodyParams2(ConfirmationQuery(params.code, ContactType.PHONE, normalizedPhone)), scope).await()
                val balance = try {
                    // If the response is not a CloudLoyaltyBalance, a ClassCastException is
                    // thrown, which is not an ApiException and is rethrown.
                    postLoyaltyCloudloyaltyCardNew.execute(scope).await() as CloudLoyaltyBalance
                } catch(ex: Exception) {
                    // On HTTP 302 fall back to getLoyaltyCloudloyaltyCard
                    if (ex is ApiException && ex.httpCode == 302) {
                        // The 302 is logged before the fallback so that it still shows up in crash
                        // reports.
                        CrashReporterHolder.logger?.logException(ex)
                        getLoyaltyCloudloyaltyCard.execute(scope).await() as CloudLoyaltyBalance
                    } else throw ex
                }
                // If the balance has no client, the !! throws and nothing is saved.
                val loyaltyCard = LoyaltyCard(balance.client!!)
                // The card is saved before it is returned, so a failure in save also fails the
                // Deferred.
                loyaltyCardDao.save(loyaltyCard)
                loyaltyCard
            }
            LoyaltyAuthType.PHONE -> {
                // The phone path sends the digits-only number with the code.
                postDcBindingPhoneConfirmation.execute(RequestBodyParams(DcCardByPhoneConfirmation(normalizedPhone, params.code)), scope).await()
                val w = getDcBinding.execute(scope).await() as SLDcCard
                val loyaltyCard = LoyaltyCard(w)
                loyaltyCardDao.save(loyaltyCard)
                loyaltyCard
            }
            else -> {
                // Unlike the other branches, this one sends params.number unnormalized.
                postDcBindingConfirmation.execute(RequestParams(SLDcCardConfirmation(params.number, params.code)), scope).await()
                val w = getDcBinding.execute(scope).await() as SLDcCard
                val loyaltyCard = LoyaltyCard(w)
                loyaltyCardDao.save(loyaltyCard)
                loyaltyCard
            }
        }


    }

    /**
     * The companion object extends Loggable and supplies the logger used in the 302 fallback; that
     * logger may be null, in which case logging is skipped.
     */
    companion object CrashReporterHolder : Loggable()
}
