/*
 * Info goes to standard output, errors and stack traces to standard error; messages carry a tag
 * prefix.
 */
package app.logging

internal class ConsoleLogCollector(
    private val tag: String
) : LogCollector {
    override fun logInfo(f: () -> String) = println("$tag: " + f())

    override fun logError(f: () -> String) = System.err.println("$tag: " + f())

    override fun logException(e: Throwable) = e.printStackTrace(System.err)
}
