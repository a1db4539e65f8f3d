/*
 * Holds the serialized receiving settings and turns them into one ordered list of receiving dates.
 * computeReceivingDates places weighted custom strings around a day schedule. It takes that
 * schedule from the first configured source that yields days. Days that share a span are merged
 * into one entry.
 */
package ru.syneren.eshop.receivingtime

import app.model.WeekWorkTime
import kotlinx.serialization.Serializable

@Serializable
internal data class Receiving(
    val customStrings: List<CustomString> = listOf(),
    val exactDates: List<ExactDate> = listOf(),
    val constantDays: List<ConstantDay> = listOf(),
    private val shopsWorkTime: ShopsWorkTime? = null
) {

    /**
     * weekWorkTime is read only when neither exactDates nor constantDays produces any day.
     */
    fun computeReceivingDates(weekWorkTime: WeekWorkTime): List<ReceivingDate> {

        // Строки-заглушки с отрицательной важностью всегда идут после
        // стандартных, а строки-заглушки с положительной важностью
        // всегда идут перед

        var customStringsTail = customStrings
            .filter { it.weight < 0 }
            .sortedWith(DescendingCustomStringComparator())

        // Weight zero matches neither this filter nor the negative one, so such strings never
        // reach the result.
        val customStringsHead = customStrings
            .filter { it.weight > 0 }
            .sortedWith(AscendingCustomStringComparator())

        // Exact dates win, then constant days, then the shop work time, then an empty list.
        var daySchedule = exactDates
            .flatMap { it.schedule() }
            .takeIf { it.isNotEmpty() } ?:
        constantDays
            .flatMap { it.schedule() }
            .takeIf { it.isNotEmpty() } ?:
        shopsWorkTime?.schedule(weekWorkTime)
        ?: listOf()

        // Only acc.last() is checked, so only days that sit next to each other after the date sort
        // are merged. Two adjacent days with the same daySpan holding times [a] and [b] become one
        // day with times a and b, sorted by duration.
        daySchedule = daySchedule
            .sortedWith(DateRangeComparator())
            .fold(
                mutableListOf(),
                { acc: MutableList<Day>, next: Day ->
                    if (acc.lastOrNull()?.daySpan != next.daySpan) {
                        acc.apply { add(next) }
                    } else {
                        val dayToReplace = acc.last()
                        acc.apply {
                            remove(dayToReplace)
                            add(
                                dayToReplace.copy(
                                    times = (dayToReplace.times + next.times)
                                        .sortedWith(ShopWorkTimeComparator())
                                )
                            )
                        }
                    }
                }
            )

        // Positive-weight strings come first, then the merged days, then the negative-weight
        // strings.
        return customStringsHead + daySchedule + customStringsTail
    }

}
