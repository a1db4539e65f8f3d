/*
 * Forwards each call to every wrapped collector in array order, handing on the same lambda so each
 * may evaluate it; an empty array drops everything.
 */
package app.logging

class CompositeLogCollector(
    private val collectors: Array<LogCollector>
) : LogCollector {
    override fun logInfo(f: () -> String) {
        collectors.forEach {
            it.logInfo(f)
        }
    }

    override fun logError(f: () -> String) {
        collectors.forEach {
            it.logError(f)
        }
    }

    override fun logException(e: Throwable) {
        collectors.forEach {
            it.logException(e)
        }
    }
}
