/*
 * Creates a new Android-backed collector for each requested tag.
 */
package app.logging

object AndroidLogFactory : LogCollectorFactory {
    override fun create(tag: String): LogCollector = AndroidLogCollector(tag)
}
