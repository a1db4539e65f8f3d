/*
 * Creates a new console collector per tag; Logging's registry uses it by default.
 */
package app.logging

object ConsoleLogFactory : LogCollectorFactory {
    override fun create(tag: String): LogCollector = ConsoleLogCollector(tag)
}
