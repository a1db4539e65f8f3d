/*
 * Orders CustomString items by weight, higher weight first, by comparing o2's weight against o1's.
 */
package ru.syneren.eshop.receivingtime

import java.util.Comparator

class DescendingCustomStringComparator<T>: Comparator<T> {
    override fun compare(o1: T?, o2: T?): Int = compareValues(
        (o2 as CustomString).weight,
        (o1 as CustomString).weight
    )
}
