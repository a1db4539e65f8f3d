/*
 * Logging sink contract; message text comes from a lambda returning the string.
 */
package app.logging

interface LogCollector {
    fun logInfo(f: () -> String)
    fun logError(f: () -> String)
    fun logException(e: Throwable)
}
