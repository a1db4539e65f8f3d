package ru.syneren.eshop.presentation

import kotlinx.coroutines.CancellationException

/** The outcome of [safeCall]: the call's value, or the error it threw */
class SafeCallResult<T>(val value: T?, val error: Throwable?)

/** Runs [block] and hands a thrown error back in the result instead of throwing it (a cancellation still goes on) */
suspend fun <T> safeCall(block: suspend () -> T): SafeCallResult<T> = try {
    SafeCallResult(block(), null)
} catch (e: CancellationException) {
    // Rethrown, so cancelling the caller is not turned into an error result.
    throw e
} catch (e: Throwable) {
    // The value is null here; a successful call that returns null also has a null value, so read
    // error to tell them apart.
    SafeCallResult(null, e)
}
