package ru.syneren.eshop.loyalty3

import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Deferred
import ru.syneren.eshop.presentation.BasePresenter2
import ru.syneren.summer.api.UseCase

/**
 * Презентер экранов привязки карты лояльности: запросы с индикатором загрузки ([loadingShowedTask]) и без него
 * ([requestFromUseCase]); запрос запускается вызовом `task(params)`
 */
abstract class LoyaltyTaskPresenter<TViewState, TViewMethods, TViewInitialState, TRouter> :
    BasePresenter2<TViewState, TViewMethods, TViewInitialState, TRouter>() {

    /**
     * Загрузка с индикатором [isLoadingShowing]: результат получает [action], ошибки (после него) - [errorHandler];
     * при [handleErrors] ошибка идет еще и в [handleError], иначе только в лог
     */
    protected fun <TEntity, TParams> UseCase<TEntity, TParams>.loadingShowedTask(
        isLoadingShowing: () -> KMutableProperty0<Boolean>,
        errorHandler: ((Throwable) -> Unit)?,
        handleErrors: Boolean,
        action: suspend (Deferred<TEntity>, TParams) -> Unit
    ): ru.syneren.eshop.presentation.Executor<TEntity, TParams> =
        loader(this, isLoadingShowing, errors = handleErrors) { deferred, params ->
            try {
                action(deferred, params)
            } catch (e: CancellationException) {
                // Cancellation (a new execution or destroy) passes straight through and skips
                // errorHandler, so a superseded job shows no error.
                throw e
            } catch (e: Throwable) {
                // errorHandler runs first, and the error is then rethrown so that the loader still
                // logs it or passes it to handleError.
                errorHandler?.invoke(e)
                throw e
            }
        }

    /**
     * То же, результат получает [executor]
     */
    protected fun <TEntity, TParams> UseCase<TEntity, TParams>.loadingShowedTask(
        isLoadingShowing: () -> KMutableProperty0<Boolean>,
        errorHandler: ((Throwable) -> Unit)?,
        handleErrors: Boolean,
        executor: Executor<TEntity, TParams>
    ): ru.syneren.eshop.presentation.Executor<TEntity, TParams> =
        loadingShowedTask(isLoadingShowing, errorHandler, handleErrors) { deferred, params -> executor(deferred, params) }

    /**
     * Запрос без индикатора загрузки: результат получает [executor]
     */
    protected fun <TEntity, TParams> requestFromUseCase(
        useCase: UseCase<TEntity, TParams>,
        executor: Executor<TEntity, TParams>
    ): ru.syneren.eshop.presentation.Executor<TEntity, TParams> =
        this.executor(useCase) { deferred, params -> executor(deferred, params) }

    /**
     * Lets an executor be started as `task(params)`; per the executor docs, a new execution
     * cancels the running one.
     */
    protected operator fun <TEntity, TParams> ru.syneren.eshop.presentation.Executor<TEntity, TParams>.invoke(params: TParams) {
        execute(params)
    }
}
