/*
 * A use case that only waits. execute starts an async job in the caller's scope that suspends for
 * params.delay milliseconds and then completes with Unit. A zero or negative delay finishes at
 * once, and cancelling the scope cancels the wait.
 */
package ru.syneren.eshop.di2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import ru.syneren.summer.api.UseCase

class DelayUseCase : UseCase<Unit, DelayParams> {
    override fun execute(params: DelayParams, scope: CoroutineScope): Deferred<Unit> {
        return scope.async {
            delay(params.delay)
        }
    }
}
