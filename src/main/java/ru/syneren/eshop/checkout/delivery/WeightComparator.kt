package ru.syneren.eshop.checkout.delivery

// orders blocks by weight, heaviest first
class WeightComparator<T> : Comparator<T> {
    /**
     * Casts each item, so any element that is not a block throws ClassCastException.
     */
    override fun compare(o1: T, o2: T): Int =
        compareValues((o2 as OrderCreationBlock).weight, (o1 as OrderCreationBlock).weight)
}
