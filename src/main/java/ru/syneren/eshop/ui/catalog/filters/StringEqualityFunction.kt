/*
 * A reusable two-string predicate that returns true when both are equal.
 */
package ru.syneren.eshop.ui.catalog.filters

internal object StringEqualityFunction : Function2<String, String, Boolean> {
    override fun invoke(first: String, second: String): Boolean = first == second
}
