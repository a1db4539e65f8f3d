/*
 * Serializable work times of one week: one optional WorkTime per weekday, stored under two-letter
 * serial names from "mo" to "su". A day that is missing from the input decodes as null.
 */
package app.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WeekWorkTime(
    @SerialName("fr") val friday: WorkTime? = null,
    @SerialName("mo") val monday: WorkTime? = null,
    @SerialName("sa") val saturday: WorkTime? = null,
    @SerialName("su") val sunday: WorkTime? = null,
    @SerialName("th") val thursday: WorkTime? = null,
    @SerialName("tu") val tuesday: WorkTime? = null,
    @SerialName("we") val wednesday: WorkTime? = null
)
