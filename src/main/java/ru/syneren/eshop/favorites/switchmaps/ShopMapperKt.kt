/*
 * Converts shop data to the checkout shop model and answers schedule questions from a weekly
 * work-time table. The mapper reads pickup windows and two flags from the shop's properties. The
 * schedule helpers choose the WorkTime for a day of the week, and isOpen checks the current time
 * against today's hours.
 */
package ru.syneren.eshop.favorites.switchmaps

import app.model.ShopWithRelations
import app.model.WeekWorkTime
import app.model.WorkTime
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeRange
import com.soywiz.klock.DayOfWeek
import com.soywiz.klock.TimeSpan
import com.soywiz.klock.days
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import ru.syneren.eshop.data.startOfToday
import ru.syneren.eshop.data.validate
import ru.syneren.eshop.di.propertyBoolean
import com.soywiz.klock.milliseconds

/**
 * The id must be non-null or !! throws. A missing isWarehouse counts as false, and a missing
 * isVisible counts as true.
 */
fun ShopWithRelations.toEntity() = ru.syneren.eshop.checkout.ShopWithRelations(
    id!!, address, group, location, name,
    phones, workTimes, try {

        // Each pickupTime entry must be an object with date_start and date_end as millisecond
        // longs. A missing property, missing key or malformed value lands in the catch and gives
        // an empty list.
        properties?.firstOrNull { it.key == "pickupTime" }?.value?.map {
            it.jsonObject.run {
                val d = getValue("date_start").jsonPrimitive.long
                val e = getValue("date_end").jsonPrimitive.long
                TimeSpanRange(d.milliseconds, e.milliseconds)
            }
        } ?: throw NullPointerException()

    } catch (ex: Exception) {
        emptyList()
    }, properties?.propertyBoolean("isWarehouse")==true,
    properties?.propertyBoolean("isVisible")!=false

)

/**
 * @return null if day off, [WorkTime] if work day
 */
fun WeekWorkTime.workDayIn(time: Double): WorkTime? {
    validate(DateTime(time))
    return workDayIn(DateTime(time))
}

/**
 * A day off gives no WorkTime, so the result is false.
 */
fun WeekWorkTime.isOpen(): Boolean = currentWorkDay()?.run {
    val today = startOfToday.unixMillisLong

    // Begin and end are seconds after the start of today, so begin 32400 gives 09:00.
    val beginTime = DateTime(today + begin * 1000L)

    val endTime = DateTime(today + end * 1000L)

    val current = DateTime.now().local.local
    // If end is not after begin, the hours cross midnight. For 22:00 to 02:00 at 01:00, the second
    // range (yesterday 22:00 to today 02:00) matches.
    if (beginTime < endTime)
        DateTimeRange(beginTime, endTime).contains(current)
    else
        DateTimeRange(
            beginTime,
            endTime + 1.days
        ).contains(current) || DateTimeRange(
            beginTime - 1.days,
            endTime
        ).contains(current)
} ?: false

/**
 * @return null if day off, [WorkTime] if work day
 */
fun WeekWorkTime.currentWorkDay(): WorkTime? = workDayIn(DateTime.now())

/**
 * A null field for that day means a day off.
 */
fun WeekWorkTime.workDayIn(time: DateTime): WorkTime? = when (time.dayOfWeek) {
    DayOfWeek.Monday -> monday
    DayOfWeek.Tuesday -> tuesday
    DayOfWeek.Wednesday -> wednesday
    DayOfWeek.Thursday -> thursday
    DayOfWeek.Friday -> friday
    DayOfWeek.Saturday -> saturday
    DayOfWeek.Sunday -> sunday
}
