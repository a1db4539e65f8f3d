/*
 * A comparator declared for any T that treats both elements as OrderWithRelations.
 */
package ru.syneren.eshop.cart.usecase

import ru.syneren.eshop.checkout.OrderWithRelations

// Orders by creation time, newest first
class DescendingValueComparator<T> : Comparator<T> {
    /**
     * Both arguments are cast, so callers must pass only OrderWithRelations, or the cast throws
     * ClassCastException; passing second before first reverses the natural order.
     */
    override fun compare(first: T, second: T): Int = compareValues(
        (second as OrderWithRelations).createdAt, (first as OrderWithRelations).createdAt
    )
}
