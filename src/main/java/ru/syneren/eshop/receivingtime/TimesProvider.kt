/*
 * Supplies the receiving time ranges that schedules turn into time slots.
 */
package ru.syneren.eshop.receivingtime

internal interface TimesProvider {
    val times: List<TimeRange>
}
