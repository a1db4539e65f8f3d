/*
 * Holds a start time span and an optional end, serialized by TimeSpanRangeSerializer instead of
 * generated field serialization.
 */
package ru.syneren.eshop.favorites.switchmaps

import com.soywiz.klock.TimeSpan
import kotlinx.serialization.Serializable
import ru.syneren.eshop.data.TimeSpanRangeSerializer

@Serializable(with = TimeSpanRangeSerializer::class)
data class TimeSpanRange(
    val startSpan: TimeSpan,
    val endSpan: TimeSpan?
)
