/*
 * Writes to the Android system log under one tag: info and error text from the lambdas, exceptions
 * as stack traces.
 */
package app.logging

import android.util.Log

internal class AndroidLogCollector(
    private val tag: String
) : LogCollector {
    override fun logInfo(f: () -> String) {
        Log.i(tag, f())
    }

    override fun logError(f: () -> String) {
        Log.e(tag, f())
    }

    override fun logException(e: Throwable) {
        Log.e(tag, Log.getStackTraceString(e))
    }
}
