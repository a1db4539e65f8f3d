package ru.syneren.eshop.ui.main

/** Runs when the network has stayed lost for a while: the main presenter shows the no-network state. */
class DropBackHandlerRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        // Here the no-network state is the shopping cart switched off.
        activity.presenter.setShoppingCartEnabled(false)
    }
}
