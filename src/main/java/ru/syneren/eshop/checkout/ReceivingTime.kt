/*
 * Places start and optional end offsets on a given day by adding the day offset to each.
 */
package ru.syneren.eshop.checkout

import com.soywiz.klock.TimeSpan

data class ReceivingTime (
    val daySpan: TimeSpan,
    val startSpan: TimeSpan,
    val endSpan: TimeSpan?
) {
    val duration = daySpan + startSpan

    /**
     * Stays null when no end offset is given, so callers must handle an open-ended slot.
     */
    val endTime = if (endSpan != null)
        daySpan + endSpan
    else null

    companion object
}
