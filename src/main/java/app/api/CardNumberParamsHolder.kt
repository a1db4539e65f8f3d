/*
 * Exposes the hand-written card number params serializer through a function.
 */
package app.api

import kotlinx.serialization.KSerializer

object CardNumberParamsHolder {
    fun getSerializer(): KSerializer<CardNumberParams> = GetDcBindingParamsSerializer
}
