/*
 * Routes log output to Crashlytics: each exception follows an error-level log line whose message
 * is this logger's tag, errors become new Exception reports, and info is dropped.
 */
package ru.syneren.eshop

import android.util.Log
import app.logging.LogCollector
import com.crashlytics.android.Crashlytics

internal class CrashlyticsLogger(private val tag: String) : LogCollector {

    override fun logException(throwable: Throwable) {
        Crashlytics.log(Log.ERROR, "TAG", tag)
        Crashlytics.logException(throwable)
    }

    override fun logError(message: () -> String) {
        Crashlytics.logException(Exception(message()))
    }

    override fun logInfo(message: () -> String) {
        // info messages are not reported
    }
}
