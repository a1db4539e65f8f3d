/*
 * An ErrorListener that only this module can construct, its constructor being internal.
 */
package ru.syneren.eshop.di

import ru.syneren.eshop.di.ErrorListener

class ErrorHandler internal constructor() : ErrorListener {
    // Errors are ignored.
    override fun onError(e: Throwable) {}
}
