package ru.syneren.eshop.ui.utils

import app.model.WeekWorkTime
import ru.syneren.eshop.favorites.switchmaps.currentWorkDay

/** Today's working hours of a shop, e.g. "Сегодня 09:00 - 21:00" (begin and end are seconds from midnight; a day round the clock ends at 24:00). */
object HoursFormatter {

    fun format(workTimes: WeekWorkTime): String {
        val today = workTimes.currentWorkDay() ?: return "Сегодня выходной"
        return "Сегодня ${time(today.begin)} - ${time(today.end)}"
    }

    /**
     * Hours are not wrapped at 24. For example, 75600 gives "21:00" and 86400 gives "24:00".
     */
    private fun time(seconds: Long): String = "%02d:%02d".format(seconds / 3600, seconds / 60 % 60)
}
