/*
 * Turns receiving dates and times into Russian text for display or for sending.
 * ReceivingDate.format gives a Day a bold today or tomorrow prefix followed by the weekday,
 * otherwise a weekday, day and month string, and passes a CustomString's text through unchanged.
 * The ReceivingTime and Day formatters build plain strings from klock DateFormat patterns with the
 * Russian locale. isTomorrow decides the tomorrow case by checking whether the instant falls
 * between the start of tomorrow and endOfDay of it.
 */
package ru.syneren.eshop.ui.shoppingCart.util

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.format.DateUtils
import android.text.style.StyleSpan

import com.soywiz.klock.DateFormat
import com.soywiz.klock.DateTime
import com.soywiz.klock.DateTimeRange
import com.soywiz.klock.KlockLocale
import com.soywiz.klock.days
import com.soywiz.klock.format
import com.soywiz.klock.locale.russian

import org.jetbrains.anko.append

import ru.eshop.theox.R
import ru.syneren.eshop.data.endOfDay
import ru.syneren.eshop.data.startOfToday
import ru.syneren.eshop.checkout.ReceivingTime
import ru.syneren.eshop.receivingtime.CustomString
import ru.syneren.eshop.receivingtime.Day
import ru.syneren.eshop.receivingtime.ReceivingDate

fun ReceivingDate.format(context: Context): CharSequence {
    return when (this) {
        is Day -> {
            val dateFormat = DateFormat("EEEE, d MMMM").withLocale(KlockLocale.russian)
            // Computed in every case but used only by the final else branch.
            val dayOfWeek = dateFormat.format(date.millisecondsLong)
            val builder = SpannableStringBuilder()
            // The today check comes first, and only a date that is not today is tested for
            // tomorrow.
            if (DateUtils.isToday(date.millisecondsLong)) {
                val weekDayFormat = DateFormat("EEEE").withLocale(KlockLocale.russian)
                builder.append(context.getString(R.string.shoppingCart_orderCreationTodayPrefix), StyleSpan(Typeface.BOLD))
                builder.append(" ${weekDayFormat.format(date.millisecondsLong)}")
            } else if (date.millisecondsLong.isTomorrow()) {
                val weekDayFormat = DateFormat("EEEE").withLocale(KlockLocale.russian)
                builder.append(context.getString(R.string.shoppingCart_orderCreationTomorrowPrefix), StyleSpan(Typeface.BOLD))
                builder.append(" ${weekDayFormat.format(date.millisecondsLong)}")
            } else {
                builder.append(dayOfWeek)
            }
            // Copies the builder into an immutable spanned text that keeps the bold span on the
            // prefix.
            SpannedString(builder)
        }
        is CustomString -> text
    }
}

fun ReceivingTime.formatToSend(): String {
    val dateFormat = DateFormat("d MMMM").withLocale(KlockLocale.russian)
    val timeFormat = DateFormat("HH:mm").withLocale(KlockLocale.russian)

    // Both the date and the start time come from the same duration instant, so they describe one
    // moment.
    val date = dateFormat.format(duration.milliseconds)
    val startTime = timeFormat.format(duration.milliseconds)

    // With an end the result reads as date, then start time, then end time joined by the Russian
    // words for from and to; without one it reads as date followed by the start time.
    return if (endSpan != null) {
        val formattedEndTime = timeFormat.format(endTime!!.milliseconds)
        "$date с $startTime до $formattedEndTime"
    } else {
        "$date в $startTime"
    }
}

fun ReceivingTime.format(): String {
    val timeFormat = DateFormat("HH:mm").withLocale(KlockLocale.russian)

    val startTime = timeFormat.format(duration.milliseconds)

    // With an end time the result is a from-to range of two HH:mm times; otherwise it is a single
    // HH:mm time after the Russian word for at.
    return if (endTime != null) {
        val formattedEndTime = timeFormat.format(endTime!!.milliseconds)
        "C $startTime до $formattedEndTime"
    } else {
        "В $startTime"
    }
}

fun Day.formatToSend(): String {
    val dateFormat = DateFormat("d MMMM").withLocale(KlockLocale.russian)
    return dateFormat.format(date.milliseconds)
}

private fun Long.isTomorrow(): Boolean {
    // The Long is read as Unix milliseconds, the same value that the Day branch passes in.
    val futureDate = DateTime.fromUnix(this)
    // Tomorrow starts exactly one day after startOfToday, and the range ends at endOfDay of that
    // day.
    val tomorrow = startOfToday + 1.days
    return DateTimeRange(tomorrow, endOfDay(tomorrow)).contains(futureDate)
}
