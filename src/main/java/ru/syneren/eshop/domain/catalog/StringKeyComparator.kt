/*
 * Orders values by string comparison; both arguments must be non-null Strings or the cast throws.
 */
package ru.syneren.eshop.domain.catalog

internal class StringKeyComparator<T> : Comparator<T> {
	override fun compare(first: T, second: T): Int {
		return compareValues((first as String), (second as String))
	}
}
