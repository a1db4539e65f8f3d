/*
 * Sends a phone number to the user's communication record, but only when the loyalty card auth
 * type is cloud loyalty. Every other type completes at once without making a request. The number
 * is reduced to digits and sent together with the stored refresh token.
 */
package ru.syneren.eshop.loyalty

import app.api.CachedUnitRequest
import app.api.UserBodyParams
import app.model.ContactMethod
import app.model.SLCommunication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.LoyaltyAuthType
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import ru.syneren.summer.api.UseCase

class RequestPhoneConfirmationUseCase(
    private val putDynamicUserByUseridCommunication: CachedUnitRequest,
    private val authDao: StringTokenStore,
    private val configuration: Configuration) : UseCase<Unit, PhoneNumberParams> {
    override fun execute(params: PhoneNumberParams, scope: CoroutineScope): Deferred<Unit>  = scope.async {

        // The number is normalized to digits even when no request will follow.
        val phoneNumber = "[^\\d]".toRegex().replace(params.phoneNumber, "")
        when(configuration.loyalty.cardAuthType) {
            LoyaltyAuthType.CLOUD_LOYALTY -> {
                // The refresh token is read at call time and passed as the user's token.
                val authToken = authDao.refreshToken
                putDynamicUserByUseridCommunication.execute(
                    UserBodyParams(
                        authToken,
                        SLCommunication(
                            type = ContactMethod.PHONE,
                            value = phoneNumber
                        )
                    ), scope
                ).await()
            }
            else -> {

            }
        }
        // The request's result is dropped, so both branches return Unit.
        Unit
    }
}
