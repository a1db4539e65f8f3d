/*
 * Reuses the generated CloudLoyaltyBalance serializer through delegation, under a separate
 * internal object name.
 */
package app.model

import kotlinx.serialization.KSerializer

internal object CloudLoyaltyBalanceSerializer : KSerializer<CloudLoyaltyBalance> by CloudLoyaltyBalance.serializer()
