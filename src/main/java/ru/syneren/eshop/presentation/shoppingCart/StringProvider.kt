/*
 * Wraps a fixed string as a no-argument function that returns it unchanged.
 */
package ru.syneren.eshop.presentation.shoppingCart

internal class StringProvider(
    private val value: String
) : () -> String {
    override fun invoke(): String = value
}
