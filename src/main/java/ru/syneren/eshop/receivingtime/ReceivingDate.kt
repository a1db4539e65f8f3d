package ru.syneren.eshop.receivingtime

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.milliseconds
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.syneren.eshop.checkout.ReceivingTime
import ru.syneren.eshop.favorites.switchmaps.TimeSpanRange

/**
 * A line of the receiving-date list of the order form: a day with its receiving times, or a text of the
 * "orderReceivingTimes" document (e.g. "Как можно скорее").
 */
sealed class ReceivingDate {
    /**
     * Every subclass shown here answers true.
     */
    abstract fun isChoosable(): Boolean
}

/**
 * A text instead of a date; [weight] > 0 puts it before the days, < 0 after them.
 */
@Serializable
@SerialName("ru.syneren.eshop.entity.shoppingCart.orderReceivingTime.Receiving.CustomString")
data class CustomString(
    val text: String,
    val weight: Int = 0
) : ReceivingDate() {
    override fun isChoosable(): Boolean = true
}

/**
 * A day ([date] is its time since the epoch) and the receiving times offered on it.
 */
data class Day(
    val date: TimeSpan,
    val times: List<ReceivingTime>
) : ReceivingDate() {
    /** start of the day, the same for every time of the day */
    val daySpan: TimeSpan get() = DateTime.fromUnix(date.milliseconds).dateDayStart.unixMillisDouble.milliseconds

    override fun isChoosable(): Boolean = true
}

/**
 * Keeps the full time, not the day start. daySpan gives the day start.
 */
fun Day(date: DateTime, times: List<ReceivingTime>): Day = Day(date.unixMillisDouble.milliseconds, times)

/**
 * The receiving times of the day that starts at this time, from the day's time ranges; ranges already over are left out.
 */
internal fun DateTime.receivingTimesForDate(slots: List<TimeSpanRange>): List<ReceivingTime> =
    unixMillisDouble.milliseconds.receivingTimesForDate(slots)

internal fun TimeSpan.receivingTimesForDate(slots: List<TimeSpanRange>): List<ReceivingTime> {
    // Any time within the day maps to the same start, so noon and midnight give the same times.
    // klock's DateTime is UTC, so this is midnight UTC.
    val daySpan = DateTime.fromUnix(milliseconds).dateDayStart.unixMillisDouble.milliseconds
    // Read once, so every slot is compared against the same instant.
    val now = DateTime.nowUnix().milliseconds
    // A slot without an endTime is compared by its duration instead. A slot ending exactly now is
    // dropped, because the comparison is strict.
    return slots
        .map { ReceivingTime(daySpan, it.startSpan, it.endSpan) }
        .filter { (it.endTime ?: it.duration) > now }
}
