/*
 * Reports network readiness from Android's ConnectivityManager; ApiUseCase checks it before each
 * request.
 */
package ru.syneren.summer.api

import android.content.Context
import android.net.ConnectivityManager
import ru.syneren.summer.api.status.StatusProvider

class NetworkConnectionChecker(
    private val context: Context
) : StatusProvider {
    override fun isReady(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

        // False when the service or active network is missing; a connecting network already counts
        // as ready.
        return connectivityManager?.activeNetworkInfo?.isConnectedOrConnecting == true
    }
}
