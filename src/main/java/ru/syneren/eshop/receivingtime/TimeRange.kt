package ru.syneren.eshop.receivingtime

import com.soywiz.klock.milliseconds
import kotlinx.serialization.Serializable
import ru.syneren.eshop.favorites.switchmaps.TimeSpanRange

@Serializable
data class TimeRange(
    val startTime: Long,
    val endTime: Long? = null
) {

    /**
     * Both values are read as milliseconds; a null endTime gives a null endSpan.
     */
    fun toDomain() = TimeSpanRange(
        startSpan = startTime.milliseconds,
        endSpan = if (endTime != null) endTime.milliseconds else null
    )

}
