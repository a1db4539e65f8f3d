/*
 * Named object that serializes CloudLoyaltyHistory by delegating every call to
 * CloudLoyaltyHistory.serializer().
 */
package app.model

import kotlinx.serialization.KSerializer

internal object CloudLoyaltyHistorySerializer : KSerializer<CloudLoyaltyHistory> by CloudLoyaltyHistory.serializer()
