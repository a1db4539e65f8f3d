/*
 * Continuation for SuspendRequestEndpoint.makeRequestImpl: it keeps two saved argument slots, a
 * state label and the last resume result, and on resume calls makeRequestImpl again with itself so
 * that method can carry on from the stored state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetDcBindingMakeRequestContinuation(
    private val outer: SuspendRequestEndpoint<*, *>,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    public var firstArg: Any? = null
    public var secondArg: Any? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the top bit while keeping the low bits, e.g. label 1 becomes 0x80000001.
        label = label or Integer.MIN_VALUE
        return outer.makeRequestImpl(null as? Unit, this)
    }

}
