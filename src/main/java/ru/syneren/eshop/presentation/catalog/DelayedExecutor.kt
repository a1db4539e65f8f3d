/*
 * Declares an executor that runs an action after a given delay and can cancel.
 */
package ru.syneren.eshop.presentation.catalog

interface DelayedExecutor {
    fun cancel()

    fun execute(delay: Long, action: () -> Unit)
}
