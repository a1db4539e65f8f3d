/*
 * A second LogCollectorFactory that also makes a new collector per tag.
 */
package ru.syneren.eshop

import app.logging.LogCollector
import app.logging.LogCollectorFactory

object TagLoggerFactory :
    LogCollectorFactory { override fun create(tag: String): LogCollector = YandexMetricaLogger(tag) }
