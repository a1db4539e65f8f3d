package ru.syneren.eshop.presentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import ru.syneren.summer.api.UseCase

/**
 * A presenter's job over a use case (see [BasePresenter.executor] and [BasePresenter.loader]): each [execute]
 * runs the use case on the presenter's main-thread scope and hands the result to the action; a new execution
 * cancels the one still running.
 */
class Executor<TEntity, TParams> internal constructor(
    private val presenter: BasePresenter<*, *, *, *>,
    private val useCase: UseCase<TEntity, TParams>,
    private val onStart: (() -> Unit)?,
    private val onFinish: (() -> Unit)?,
    private val handleErrors: Boolean,
    private val action: suspend (Deferred<TEntity>, TParams) -> Unit
) {
    /**
     * The last launched execution: execute and cancel act only on this one, and an older job is
     * cancelled before it is replaced here.
     */
    private var job: Job? = null

    /** True while an execution runs. */
    val isRunning: Boolean
        get() = job?.isActive == true

    fun execute(params: TParams): Job {
        // Cancelling first means an older result is dropped at its next suspension and never
        // reaches the action after a newer one.
        job?.cancel()
        val newJob = presenter.presenterScope.launch {
            onStart?.invoke()
            try {
                // the use case's own failure reaches the action through await(), not through the parent job
                supervisorScope {
                    action(useCase.execute(params, this), params)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown, so a replaced or cancelled execution is neither shown
                // as an error nor logged.
                throw e
            } catch (e: Throwable) {
                if (handleErrors) presenter.handleError(e) else presenter.logger.logException(e)
            } finally {
                // This runs on failure and on cancellation too, so whatever onStart showed is
                // cleared once the body has started.
                onFinish?.invoke()
            }
        }
        job = newJob
        return newJob
    }

    /** The same as [execute]. */
    fun load(params: TParams): Job = execute(params)

    fun cancel() {
        job?.cancel()
    }
}

/**
 * Shorthand for use cases that take no params.
 */
fun <TEntity> Executor<TEntity, Unit>.execute(): Job = execute(Unit)

fun <TEntity> Executor<TEntity, Unit>.load(): Job = execute(Unit)
