/*
 * Builds an error message on demand by adding a fixed label to the stored status text.
 */
package ru.syneren.eshop.presentation.shoppingCart

internal class GooglePayErrorMessage(private val message: String) : () -> String {
    override fun invoke(): String = "Google Pay error status: $message"
}
