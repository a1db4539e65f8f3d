/*
 * Signs the device in at startup. It runs the database migrator, reads the device id and title as
 * credentials, signs in, stores the returned tokens, and then makes sure the user's push-token
 * communication matches the device's url value. A 401, 403 or 404 from sign-in triggers a sign-up
 * with the same credentials, followed by a second sign-in. Any other ApiException ends the job
 * quietly. Push-token update failures are logged and swallowed, so they never fail initialization.
 */
package ru.syneren.eshop.main

import app.api.CachedApiRequest
import app.api.CachedEntityRequest2
import app.api.CachedSignInRequest
import app.api.EntityRequest
import app.api.RequestBodyParams2
import app.api.BodyParams8
import app.api.UserBodyParams2
import app.api.UserIdParams2
import app.model.AuthMethod
import app.model.ContactMethod
import app.model.LoginType
import app.model.PasswordQuery
import app.model.SLCommunication
import app.model.SLSignupQuery
import app.model.SignIn
import app.logging.Loggable
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.networkstatus.model.NamedItem
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import ru.syneren.eshop.networkstatus.model.SuspendAction
import ru.syneren.summer.api.ApiException
import ru.syneren.summer.api.UseCase

class InitApplicationUseCase internal constructor(
    private val postAuthSigninPassword: CachedSignInRequest,
    private val getDynamicUserByUserid: CachedApiRequest,
    private val postAuthSignupPassword: EntityRequest,
    private val postDynamicUserByUserid: CachedEntityRequest2,
    private val authDao: StringTokenStore,
    private val deviceDataSource: NamedItem,
    private val databaseMigrator: SuspendAction
) : UseCase<Unit, Unit> {

    companion object : Loggable()

    override fun execute(params: Unit, scope: CoroutineScope): Deferred<Unit> =
        scope.async {
            logger?.logInfo { "execute" }
            databaseMigrator.execute()
            logger?.logInfo { "migrateFromLegacyDatabaseIfNeeded" }
            val id = deviceDataSource.id
            val pass = deviceDataSource.title
            /**
             * Only a fixed label is logged here, not the id or title values.
             */
            logger?.logInfo { "deviceDataSource.(id/sha1)" }

            try {
                val signIn = postAuthSigninPassword.execute(
                    RequestBodyParams2(
                        PasswordQuery(
                            pass,
                            LoginType.LOGIN,
                            id
                        )
                    ),
                    scope
                ).await()

                completeSignIn(signIn, scope)
            } catch (error: ApiException) {
                // The device is not registered yet: sign up with its credentials, then sign in again
                if (error.httpCode in listOf(HttpURLConnection.HTTP_UNAUTHORIZED, HttpURLConnection.HTTP_FORBIDDEN, HttpURLConnection.HTTP_NOT_FOUND)) {

                    postAuthSignupPassword.execute(
                        BodyParams8(
                            SLSignupQuery(
                                pass,
                                AuthMethod.LOGIN,
                                id
                            )
                        ),
                        scope
                    ).await()
                } else {
                    // Other API errors complete the job with Unit, so the caller gets a normal
                    // result with no tokens stored.
                    return@async
                }

                // This sign-in, like the sign-up above, sits outside any try, so an ApiException
                // from either fails the Deferred.
                val signIn = postAuthSigninPassword.execute(
                    RequestBodyParams2(
                        PasswordQuery(
                            pass,
                            LoginType.LOGIN,
                            id
                        )
                    ),
                    scope
                ).await()

                completeSignIn(signIn, scope)
            }
        }

    private suspend fun completeSignIn(signIn: SignIn, scope: CoroutineScope) {
        // The xToken is stored as the access token and the xUid as the refresh token; the same
        // xUid is then used as the user id for the push update.
        authDao.accessToken = signIn.xToken
        authDao.refreshToken = signIn.xUid
        updateUserPushToken(signIn.xUid, scope)
    }

    private suspend fun updateUserPushToken(userId: String, scope: CoroutineScope) {
        try {
            val pushToken = deviceDataSource.url
            val user = getDynamicUserByUserid.execute(UserIdParams2(userId), scope).await()

            // If the first push-token entry's value already equals pushToken, the update is
            // skipped and nothing is posted.
            if (user.communications?.firstOrNull { it.type == ContactMethod.ANDROIDPUSHTOKEN }?.value == pushToken) return

            // All existing push-token entries are dropped and one new entry with a null id is
            // appended; for example, [email, push(a), push(b)] becomes [email, push(new)].
            val communications = user.communications.orEmpty().filter { it.type != ContactMethod.ANDROIDPUSHTOKEN }.plus(
                SLCommunication(
                    null,
                    ContactMethod.ANDROIDPUSHTOKEN,
                    pushToken
                )
            )
            // copy keeps every other user field and replaces only the communications list.
            val updatedUser = user.copy(communications = communications)
            postDynamicUserByUserid.execute(UserBodyParams2(userId, updatedUser), scope).await()
        } catch (error: ApiException) {
            // Only ApiException is caught here; other exceptions still propagate into execute.
            logger?.logException(error)
        }
    }
}
