/*
 * Holds a list of competitor prices plus a Long named relevantTimeInLong. The Long defaults to 0
 * and may be absent when decoding through CompetitorsInfoSerializer.
 */
package ru.syneren.eshop.catalog.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@SerialName("ru.syneren.eshop.entity.catalog.CompetitorsInfo")
data class CompetitorsInfo(
    val relevantTimeInLong: Long = 0,
    val prices: List<Price>
) {
    companion object CompetitorsInfoCompanion {
        fun serializer(): KSerializer<CompetitorsInfo> = CompetitorsInfoSerializer
    }
}
