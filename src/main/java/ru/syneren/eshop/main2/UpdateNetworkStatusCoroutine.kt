/*
 * Awaits a network status and copies its availability into the view state, ignoring the params
 * argument.
 */
package ru.syneren.eshop.main2

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.network.NetworkStatus
import ru.syneren.eshop.main.NetworkStatusParams

/**
 * If the deferred fails, await rethrows and the availability flag stays unchanged.
 */
internal val MainPresenter.UpdateNetworkStatusCoroutine: suspend (Deferred<NetworkStatus>, NetworkStatusParams?) -> Unit
	get() = { deferred, _ ->
		val it = deferred.await()

		viewState.isNetworkAvailable = it.isAvailable
	}
