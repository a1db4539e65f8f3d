package ru.syneren.eshop.receivingtime

import java.util.Comparator
import ru.syneren.eshop.checkout.ReceivingTime

/**
 * Orders ReceivingTime items by duration, shortest first, which is how Receiving sorts the times
 * of merged days.
 */
class ShopWorkTimeComparator<T>: Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues(
        (o1 as ReceivingTime).duration,
        (o2 as ReceivingTime).duration
    )
}
