/*
 * Converts a provider's time ranges to domain time-span ranges, one for each entry, in the same
 * order.
 */
package ru.syneren.eshop.receivingtime

import ru.syneren.eshop.favorites.switchmaps.TimeSpanRange

internal object TimeSlotMapper {
    fun toTimeSlots(provider: TimesProvider): List<TimeSpanRange> =
        provider.times.map(TimeRange::toDomain)
}
