/*
 * Lists receiving days for a weekly pattern: it walks a day window set by minInterval and
 * maxInterval, keeps the days whose weekday is listed, and attaches the receiving times each kept
 * day yields for the configured slots.
 */
package ru.syneren.eshop.receivingtime

import com.soywiz.klock.DayOfWeek
import com.soywiz.klock.days
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import ru.syneren.eshop.data.validateTimezone

@Serializable
internal data class ConstantDay(
    val daysOfWeek: List<String>,
    override val minInterval: Int = 0,
    override val maxInterval: Int,
    override val times: List<TimeRange>
) : IntervalBounds, TimesProvider {
    @Transient
    private val weekdays: List<DayOfWeek> = this@ConstantDay.daysOfWeek.map { wd ->
        when (wd) {
            "mo" -> DayOfWeek.Monday
            "tu" -> DayOfWeek.Tuesday
            "we" -> DayOfWeek.Wednesday
            "th" -> DayOfWeek.Thursday
            "fr" -> DayOfWeek.Friday
            "sa" -> DayOfWeek.Saturday
            "su" -> DayOfWeek.Sunday
            else -> throw IllegalArgumentException("dayOfWeek can not be $wd")
        }
    }
    val minTime get() = IntervalTimes.minTimeOf(this)
    val maxTime get() = IntervalTimes.maxTimeOf(this)
    val timeSlots get() = TimeSlotMapper.toTimeSlots(this)

    // Walks the interval day by day and keeps only the listed weekdays that have receiving times
    fun schedule(): List<Day> {
        val result = mutableListOf<Day>()
        var time = this@ConstantDay.maxTime
        // maxTime is today plus minInterval days and minTime is today plus maxInterval, so
        // minInterval 1 and maxInterval 3 visit three days; a smaller maxInterval visits none.
        while (time in this@ConstantDay.maxTime..this@ConstantDay.minTime) {
            time.validateTimezone()
            if (time.dayOfWeek in this@ConstantDay.weekdays) {
                val times = time.receivingTimesForDate(timeSlots)
                if (times.isNotEmpty())
                    result.add(
                        Day(
                            time,
                            times
                        )
                    )
            }
            time += 1.days
        }
        return result
    }
}
