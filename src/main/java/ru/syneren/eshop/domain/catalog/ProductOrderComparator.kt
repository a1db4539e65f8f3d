/*
 * Sorts GroupWithRelations values by descending weight; any other type fails the cast.
 */
package ru.syneren.eshop.domain.catalog

import app.model.GroupWithRelations

class ProductOrderComparator<T> : Comparator<T> {
  override fun compare(p0: T, p1: T): Int =
    compareValues((p1 as GroupWithRelations).weight, (p0 as GroupWithRelations).weight)
}
