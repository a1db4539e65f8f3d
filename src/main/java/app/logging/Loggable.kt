/*
 * Gives subclasses a logger tagged by their class, or null when disabled.
 */
package app.logging

abstract class Loggable(enabled: Boolean = true) {
    val logger: LogCollector? = if (enabled) LoggerFacade.loggerFor(Logging.tagFor(this::class)) else null
}
