/*
 * Lists receiving days for a fixed date range, from startDate through endDate or just the start
 * day, pairing each date with the receiving times its slots yield.
 */
package ru.syneren.eshop.receivingtime

import com.soywiz.klock.days
import com.soywiz.klock.milliseconds
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

@Serializable
@SerialName("ru.syneren.eshop.entity.shoppingCart.orderReceivingTime.Receiving.ExactDate")
internal data class ExactDate(
    val startDate: Long,
    val endDate: Long? = null,
    override val times: List<TimeRange>
) : TimesProvider {

    @Transient
    private val start = startDate.milliseconds
    // Without an end date the range covers only the start day
    @Transient
    private val end = endDate?.milliseconds ?: start
    val timeSlots get() = TimeSlotMapper.toTimeSlots(this)

    fun schedule(): List<Day> {
        val result = mutableListOf<Day>()
        var time = start
        // The start and end days are both included, an endDate before startDate gives an empty
        // list, and a day is kept only when it yields times.
        while (time in start..end) {
            val times = time.receivingTimesForDate(timeSlots)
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
