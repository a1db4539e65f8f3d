/*
 * Interface that creates a log collector for a given tag.
 */
package app.logging

/**
 * Implementations return one LogCollector per tag passed to create.
 */
interface LogCollectorFactory {
    fun create(tag: String): LogCollector
}
