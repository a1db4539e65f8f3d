/*
 * Continuation for BaseApiRequest.parseImpl: it keeps four saved argument slots, a state label and
 * the last resume result. On resume it stores the result, flags the label and re-enters parseImpl
 * with null for both value arguments and itself as the continuation, so parseImpl carries on from
 * the saved state.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")
package app.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class GetStaticShopsGroupsParseContinuation(
    private val outer: BaseApiRequest,
    completion: Continuation<Any?>?
): ContinuationImpl(completion) {
    public var firstArg: Any? = null
    public var secondArg: Any? = null
    public var thirdArg: Any? = null
    public var fourthArg: Any? = null
    var label: Int = 0
    var result: Any? = null
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Keeps the low state bits and sets the sign bit, e.g. label 2 becomes 0x80000002.
        label = label or Integer.MIN_VALUE
        return outer.parseImpl(null as? Unit, null as? Unit, this)
    }

}
