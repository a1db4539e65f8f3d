/*
 * Pins a time range to a given day by copying its start and optional end into a ReceivingTime.
 */
package ru.syneren.eshop.checkout

import com.soywiz.klock.TimeSpan
import ru.syneren.eshop.favorites.switchmaps.TimeSpanRange

fun TimeSpanRange.toReceivingTime(daySpan: TimeSpan): ReceivingTime {
    return ReceivingTime(daySpan, startSpan, endSpan)
}
