package h.a.b.a

import app.logging.LogCollector
import app.logging.Loggable

/** The obfuscated companion base of the own logging layer: a [Loggable] whose `a()` is its logger. */
open class e_2 : Loggable() {
    /**
     * Returns the inherited logger unchanged; callers must handle null.
     */
    fun a(): LogCollector? = logger
}
