/*
 * Holds previous and current availability; onReconnected runs action only on an
 * unavailable-to-available change.
 */
package ru.syneren.eshop.network

data class NetworkStatus(
    val previousIsAvailable: Boolean,
    val isAvailable: Boolean
) {
    fun onReconnected(action: () -> Unit) {
        if (!previousIsAvailable && isAvailable)
            action()
    }
}
