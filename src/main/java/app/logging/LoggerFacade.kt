/*
 * Resolves tags through whatever registry Logging holds at call time.
 */
package app.logging

object LoggerFacade {
    fun loggerFor(tag: String): LogCollector {
        return Logging.registry.collectorFor(tag)
    }
}
