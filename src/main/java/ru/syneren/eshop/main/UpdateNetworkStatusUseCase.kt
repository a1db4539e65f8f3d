/*
 * Tracks connectivity as an observable NetworkStatus entity. The first value is read from the
 * system ConnectivityManager. Each later params value is merged into the previous status. When the
 * network comes back, application initialization runs again before the new status is emitted.
 */
package ru.syneren.eshop.main

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import ru.syneren.eshop.network.NetworkStatus
import ru.syneren.summer.api.execute
import ru.syneren.summer.api.observables.ObservableUseCase
import ru.syneren.summer.api.observables.WorkContextHolder

class UpdateNetworkStatusUseCase(
    internal val applicationContext: Context,
    private val initApplicationUseCase: InitApplicationUseCase,
    workContextHolder: WorkContextHolder
) : ObservableUseCase<NetworkStatus, NetworkStatusParams>(workContextHolder) {

    override fun createInitialEntity(coroutineScope: CoroutineScope): Deferred<NetworkStatus> =
        coroutineScope.async {
            val connectivityManager =
                applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            // Any missing piece gives false: no ConnectivityManager, no active network, or a
            // network that is not connected.
            val isConnected = connectivityManager?.activeNetworkInfo?.isConnected == true
            NetworkStatus(isConnected, isConnected)
        }

    override fun createEntity(
        params: NetworkStatusParams,
        prevDeferred: Deferred<NetworkStatus?>,
        coroutineScope: CoroutineScope
    ): Deferred<NetworkStatus> = coroutineScope.async {
        // A previous status is required here; if it is null, the !! throws and no new status is
        // produced.
        val networkStatus = prevDeferred.await()!!
        // Re-run application initialization once the network becomes available
        if (!networkStatus.isAvailable && params.networkStatus) {
            // Awaiting the initialization means the new status is only built after init finishes,
            // and any failure in init propagates out of this deferred.
            initApplicationUseCase.run {
                execute(coroutineScope).await()
            }
        }
        NetworkStatus(networkStatus.isAvailable, params.networkStatus)
    }

}
