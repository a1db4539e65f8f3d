/*
 * Makes one new LogCollector per call, wrapping the given tag.
 */
package ru.syneren.eshop

import app.logging.LogCollector
import app.logging.LogCollectorFactory

object TagLogFactory : LogCollectorFactory {
    override fun create(tag: String): LogCollector =
        CrashlyticsLogger(tag)
}
