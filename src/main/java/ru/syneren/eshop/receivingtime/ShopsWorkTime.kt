/*
 * Lists receiving days from a shop's weekly working hours. It walks the day window set by
 * minInterval and maxInterval, looks up each day's work day and keeps the days whose hours yield
 * receiving times.
 */
package ru.syneren.eshop.receivingtime

import app.model.WeekWorkTime
import com.soywiz.klock.days
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.syneren.eshop.favorites.switchmaps.toTimeSpanRange
import ru.syneren.eshop.favorites.switchmaps.workDayIn

@Serializable
@SerialName("ru.syneren.eshop.entity.shoppingCart.orderReceivingTime.Receiving.ShopsWorkTime")
internal data class ShopsWorkTime(
    override val minInterval: Int = 0,
    override val maxInterval: Int
) : IntervalBounds {
    val minTime get() = IntervalTimes.minTimeOf(this)
    val maxTime get() = IntervalTimes.maxTimeOf(this)

    fun schedule(shopWeekWorkTime: WeekWorkTime?): List<Day> {
        // Without a weekly work time there is nothing to schedule.
        if (shopWeekWorkTime == null) return emptyList()
        val result = mutableListOf<Day>()
        var time = maxTime
        while (time in maxTime..minTime) {
            val workDay = shopWeekWorkTime.workDayIn(time)
            // A day with no work day gets no times and is skipped; otherwise its work hours become
            // the only receiving range.
            val times =
                if (workDay != null) time.receivingTimesForDate(listOf(workDay.toTimeSpanRange()))
                else listOf()
            if (times.isNotEmpty())
                result.add(
                    Day(
                        time,
                        times
                    )
                )
            time += 1.days
        }
        return result
    }
}
