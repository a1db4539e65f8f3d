package ru.syneren.eshop

import app.logging.CompositeLogCollector
import app.logging.LogCollector
import app.logging.LogCollectorFactory

/** Sends every tag's log to the loggers of all [factories] (release builds: Crashlytics and AppMetrica). */
class CompositeLogFactory(private val factories: Array<LogCollectorFactory>) : LogCollectorFactory {
    /**
     * One collector per factory, created in array order on each call; an empty array gives a
     * composite with no collectors.
     */
    override fun create(tag: String): LogCollector =
        CompositeLogCollector(Array(factories.size) { factories[it].create(tag) })
}
