package ru.syneren.eshop.receivingtime

import com.soywiz.klock.l0
import kotlinx.serialization.Serializable
import ru.syneren.eshop.favorites.switchmaps.TimeSpanRange

@Serializable
data class TimeRange(
    val startTime: Long,
    val endTime: Long? = null
) {

    fun toDomain() = TimeSpanRange(
        start = l0.e(startTime),
        end = if (endTime != null) l0.e(endTime.toDouble()) else null
    )

}
