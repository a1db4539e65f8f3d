@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "CANNOT_OVERRIDE_INVISIBLE_MEMBER", "EXPOSED_SUPER_CLASS")
package app.api

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

/**
 * Holds the suspended state of the user post request and resumes it.
 */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
internal class UserPostContinuation(val request: ApiRequestBaseWithResponse<*, *>,
                                    completion: Continuation<Any?>?) : ContinuationImpl(completion) {

    /**
     * The last resumption result, read by makeRequestSuspendImpl when it continues.
     */
    var result: Result<Any?> = Result.success(null)
    var label = 0
    var savedRequest: Any? = null
    /**
     * Keeps params alive across suspension points.
     */
    var savedParams: Any? = null

    /**
     * Each resumption stores the result and calls makeRequestSuspendImpl again with this
     * continuation.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // marks the call as a resumption
        label = label or Int.MIN_VALUE
        return ApiRequestBaseWithResponse.makeRequestSuspendImpl(request, null, this)
    }
}
