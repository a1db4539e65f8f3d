/*
 * Holds the replaceable global registry, console-backed by default, and derives tags from class
 * names.
 */
package app.logging

import kotlin.reflect.KClass

object Logging {

    var registry: LogCollectorRegistry =
        LogCollectorRegistry(ConsoleLogFactory)

    /**
     * Nested classes share their outer class's tag, so app.Foo$Bar becomes app.Foo.
     */
    fun tagFor(clazz: KClass<*>) = clazz.java.name
        .substringAfter("src/jvmMain/java")
        .substringBefore("$")
}
