package ru.syneren.eshop.di

import app.errors.ErrorListener

class ErrorHandler internal constructor() : ErrorListener {
    // Errors are ignored.
    override fun onError(e: Throwable) {}
}
