/*
 * Sends exceptions and error messages to YandexMetrica only while App.isMetricaActivated is true;
 * exception reports are prefixed with the tag, errors carry a new Exception, and info is dropped.
 */
package ru.syneren.eshop

import app.logging.LogCollector
import com.yandex.metrica.YandexMetrica

internal class YandexMetricaLogger(private val tag: String) : LogCollector {

    override fun logException(throwable: Throwable) {
        if (App.isMetricaActivated) YandexMetrica.reportError("$tag: ${throwable.message}", throwable)
    }

    override fun logError(message: () -> String) {
        val s = message()
        if (App.isMetricaActivated) YandexMetrica.reportError(s, Exception(s))
    }

    override fun logInfo(message: () -> String) {
        // info messages are not reported
    }
}
