/*
 * Orders Day items by their date in milliseconds, so earlier days come first.
 */
package ru.syneren.eshop.receivingtime

import java.util.Comparator

class DateRangeComparator<T>: Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as Day).date.milliseconds,
        (o2 as Day).date.milliseconds
    )
}
