/*
 * Builds a suspend action that awaits the network status and registers presenter.reloadBoards as
 * its onReconnected callback; the params go unused.
 */
package ru.syneren.eshop.catalog.nodes.switchmaps

import kotlinx.coroutines.Deferred
import ru.syneren.eshop.main.NetworkStatusParams
import ru.syneren.eshop.network.NetworkStatus

fun boardListInitCoroutine(presenter: BoardListPresenter): suspend (Deferred<NetworkStatus>, NetworkStatusParams?) -> Unit = {
    deferred,
    params ->

    deferred.await().onReconnected {

        presenter.reloadBoards()
    }

}
