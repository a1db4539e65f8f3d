/*
 * Builds a NetworkStatus from the system ConnectivityManager, reached through the use case's
 * application context; the second flag is true whenever an active network exists.
 */
package ru.syneren.eshop.main

import android.content.Context
import android.net.ConnectivityManager
import ru.syneren.eshop.network.NetworkStatus

class NetworkStatusContinuation internal constructor(
    private val useCase: UpdateNetworkStatusUseCase
) {

    fun invoke(): NetworkStatus {
        val manager =
            useCase.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return NetworkStatus(true, manager.activeNetworkInfo != null)
    }
}
