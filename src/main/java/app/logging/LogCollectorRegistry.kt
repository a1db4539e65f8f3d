/*
 * Subclasses override collectors to map tags to factories; each mapped collector is built once, on
 * the first lookup.
 */
package app.logging

open class LogCollectorRegistry(
    private val defaultLogCollectorsFactory: LogCollectorFactory
) {
    protected open val collectors: Map<String, LogCollectorFactory> = emptyMap()

    private val logCollectors: Map<String, LogCollector> by lazy {
        collectors.map { (tag, factory) -> tag to factory.create(tag) }.toMap()
    }

    fun collectorFor(tag: String): LogCollector {
        // Unmapped tags get a fresh collector from the default factory on every call.
        return logCollectors[tag] ?: defaultLogCollectorsFactory.create(tag)
    }

    companion object
}
