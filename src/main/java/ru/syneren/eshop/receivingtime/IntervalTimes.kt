package ru.syneren.eshop.receivingtime

import com.soywiz.klock.days
import ru.syneren.eshop.data.roundDownToSecond
import ru.syneren.eshop.data.startOfToday

/**
 * The names are swapped: minTimeOf gives the later bound and maxTimeOf the earlier, so schedules
 * walk from maxTime up to minTime.
 */
internal object IntervalTimes {
    // Start of today shifted by maxInterval days
    fun minTimeOf(bounds: IntervalBounds) =
        startOfToday.plus(bounds.maxInterval.days)
            .roundDownToSecond()

    // Start of today shifted by minInterval days
    fun maxTimeOf(bounds: IntervalBounds) =
        startOfToday.plus(bounds.minInterval.days)
            .roundDownToSecond()
}
