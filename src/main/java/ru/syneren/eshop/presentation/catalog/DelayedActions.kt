package ru.syneren.eshop.presentation.catalog

/** The view methods of the product search */
interface DelayedActions {
    /** Runs [action] after [duration] ms, replacing the action still waiting (the debounce of the query) */
    fun postDelayed(duration: Long, action: () -> Unit)

    /**
     * Shown when the search could not be done.
     */
    fun showLoadingError()
}
