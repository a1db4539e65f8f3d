/*
 * Posts the entered number to one of three endpoints, chosen by the configured loyalty card auth
 * type. execute runs as an async block on the caller's scope and awaits exactly one request. The
 * returned Deferred therefore completes only after that request finishes, and a failure in the
 * request surfaces when the caller awaits it.
 */
package ru.syneren.eshop.loyalty

import app.api.BodyParams3
import app.api.BodyParams6
import app.api.CachedRequest
import app.api.ConfirmParams
import app.api.DependencyCachedRequest
import app.api.UnitCachedRequest
import app.model.ContactType2
import app.model.DcBindingByPhoneRequest
import app.model.DcBindingRequest
import app.model.VerifyQuery
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.LoyaltyAuthType
import ru.syneren.summer.api.UseCase

class RequestCodeUseCase(
    private val postDcBindingRequest: DependencyCachedRequest,
    private val postAuthVerifyCommunicationRequest: CachedRequest,
    private val postDcBindingPhoneRequest: UnitCachedRequest,
    private val configuration: Configuration) :
    UseCase<Unit, NumberParams> {
    override fun execute(params: NumberParams, scope: CoroutineScope): Deferred<Unit> = scope.async {
        // Any auth type other than CLOUD_LOYALTY and PHONE takes the else branch.
        when(configuration.loyalty.cardAuthType) {
            LoyaltyAuthType.CLOUD_LOYALTY -> {
                // All non-digits are stripped, so "+7 (900) 123-45-67" is sent as "79001234567".
                postAuthVerifyCommunicationRequest.execute(
                    BodyParams3(VerifyQuery(ContactType2.PHONE, "[^\\d]".toRegex().replace(params.number, ""))),
                    scope
                ).await()
            }
            LoyaltyAuthType.PHONE -> {
                // This is the same digit-only normalization as the cloud branch.
                postDcBindingPhoneRequest.execute(BodyParams6(DcBindingByPhoneRequest("[^\\d]".toRegex().replace(params.number, ""))), scope).await()
            }
            else -> {
                // The number is sent as entered, with no stripping.
                postDcBindingRequest.execute(ConfirmParams(DcBindingRequest(params.number)), scope).await()
            }
        }
        // Whatever the chosen request returned is dropped, so every branch yields Unit.
        Unit
    }
}
