/*
 * A check function that always passes, returning true on every call.
 */
package ru.syneren.eshop.checkout.delivery

internal object AlwaysTrueCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return true
    }
}
