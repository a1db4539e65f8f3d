/*
 * Keeps an entity as a Deferred that is created lazily, rebuilds it from params on each update,
 * and hands every new Deferred with its params to the registered observers. Subclasses supply the
 * initial and the update builders, and depend makes this use case rebuild whenever another one
 * changes.
 */
package ru.syneren.summer.api.observables

import kotlinx.atomicfu.atomic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.SupervisorJob

abstract class ObservableUseCase<TEntity : Any, TParams>(
        dependencies: WorkContextHolder
) {
    /**
     * With a SupervisorJob, one failed entity computation does not cancel the scope or the
     * computations that follow it.
     */
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + dependencies.workContext)

    internal val deferredEntity = atomic<Deferred<TEntity>?>(null)

    internal val params = atomic<TParams?>(null)

    internal val observers = mutableListOf<Observer<TEntity, TParams?>>()

    val entity: Deferred<TEntity>
        get() {
            var value = deferredEntity.value
            if (value == null) {
                value = createInitialEntity(scope)
                deferredEntity.value = value
            }

            return value
        }

    fun update(params: TParams) {
        // The current entity, created first if it is still absent, is handed over so createEntity
        // can build on the previous value.
        val entity = createEntity(params, entity, scope)
        this.deferredEntity.value = entity
        this.params.value = params
        observers.forEach { it.onObtain(entity, params) }
    }

    fun <TDependEntity : Any, TDependParams> depend(
            observable: ObservableUseCase<TDependEntity, TDependParams>,
            action: suspend (Deferred<TDependEntity?>, TDependParams?, Deferred<TEntity?>) -> TEntity
    ) {
        observable.addObserver(DependencyObserver(this, action))
    }

    fun addObserver(observer: Observer<TEntity, TParams?>) {
        // A new observer gets the current entity and the last params straight away, before it is
        // added; the params are null before any update or after a dependency rebuild.
        observer.onObtain(entity, params.value)
        this.observers.add(observer)
    }

    fun removeObserver(observer: Observer<TEntity, TParams?>) {
        this.observers.remove(observer)
    }

    protected abstract fun createEntity(
            params: TParams,
            deferredEntity: Deferred<TEntity?>,
            scope: CoroutineScope
    ): Deferred<TEntity>

    protected abstract fun createInitialEntity(scope: CoroutineScope): Deferred<TEntity>
}
