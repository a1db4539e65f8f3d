package ru.syneren.eshop.data

import com.soywiz.klock.DateTime
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.milliseconds

fun validate(dt: DateTime): DateTime {
    // The rebuilt value is not used; the given date is returned as is
    DateTime(dt.unixMillis)
    return dt
}

fun startOfDay(dt: DateTime): DateTime {
    // Keeps the date and sets the time to 00:00:00.000 in the DateTime's own UTC frame.
    return dt.copyDayOfMonth(hours = 0, minutes = 0, seconds = 0, milliseconds = 0)
}

fun endOfDay(dt: DateTime): DateTime {
    // This is the day's last millisecond, so a range ending here can be checked inclusively.
    return dt.copyDayOfMonth(hours = 23, minutes = 59, seconds = 59, milliseconds = 999)
}

/**
 * Recomputed from the clock on every read.
 */
val endOfToday: DateTime
    get() = endOfDay(DateTime.now())

val startOfToday: DateTime
    get() = startOfDay(DateTime.now())

/**
 * Time since the epoch as a duration.
 */
fun toTimeSpan(dt: DateTime): TimeSpan {
    return dt.unixMillisLong.milliseconds
}

/** The same moment without its milliseconds. */
fun DateTime.roundDownToSecond(): DateTime = DateTime(unixMillisLong - unixMillisLong % 1000)

/** The date checked like [validate]: the date itself. */
fun DateTime.validateTimezone(): DateTime = validate(this)
