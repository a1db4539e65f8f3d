package ru.syneren.eshop.ui.main

/** Two seconds after the first back press the next one no longer closes the app. */
class ExitAppRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        // Clears the flag, so the next back press counts as a first one again.
        activity.isBackClickedFirstTimes = false
    }
}
