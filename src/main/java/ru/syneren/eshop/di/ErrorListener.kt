package ru.syneren.eshop.di

/** Told of an error that nobody else handles (ErrorHandler ignores it). */
interface ErrorListener {
    /**
     * Gets each error that ErrorHandler leaves unhandled, as the thrown object itself.
     */
    fun onError(e: Throwable)
}
