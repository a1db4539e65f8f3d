package ru.syneren.eshop.presentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ru.syneren.summer.api.observables.ObservableUseCase
import ru.syneren.summer.api.observables.Observer

/**
 * A presenter's subscription to an observable use case (see [BasePresenter.bind]): while the presenter lives
 * (first attach to destroy) every new value of the use case goes to the action, on the main thread;
 * [accept] sends new params to the use case.
 */
class Relay<TEntity : Any, TParams> internal constructor(
    private val presenter: BasePresenter<*, *, *, *>,
    private val useCase: ObservableUseCase<TEntity, TParams>,
    private val action: suspend (Deferred<TEntity>, TParams?) -> Unit
) {
    /**
     * The job of the action now running: a newer value cancels it, so only the latest value's
     * action runs to the end.
     */
    private var job: Job? = null

    private val observer = object : Observer<TEntity, TParams?> {
        override fun onObtain(deferred: Deferred<TEntity?>, params: TParams?) {
            presenter.presenterScope.launch {
                job?.cancel()
                // The cancel and the store happen inside the coroutine on the presenter's
                // main-thread scope, so they follow the order in which values were launched.
                job = coroutineContext[Job]
                try {
                    // The cast only changes the static type: a null value still reaches the action
                    // as null.
                    @Suppress("UNCHECKED_CAST")
                    action(deferred as Deferred<TEntity>, params)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    presenter.handleError(e)
                }
            }
        }
    }

    /**
     * The same observer object is added here and removed in unsubscribe, so the removal finds it.
     */
    internal fun subscribe() = useCase.addObserver(observer)

    internal fun unsubscribe() = useCase.removeObserver(observer)

    /**
     * The new value comes back through the observer, not from this call.
     */
    fun accept(params: TParams) = useCase.update(params)
}
