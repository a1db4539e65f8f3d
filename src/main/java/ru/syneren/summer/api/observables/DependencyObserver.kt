/*
 * Links one ObservableUseCase to another so that each value the dependency produces rebuilds the
 * owner's entity. The rebuild runs in the owner's scope from the dependency's Deferred, its params
 * and the owner's previous entity, and the result is then passed on to the owner's own observers,
 * so changes can travel down a chain.
 */
package ru.syneren.summer.api.observables

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

class DependencyObserver<TEntity : Any, TParams, TDependEntity : Any, TDependParams>(
        private val owner: ObservableUseCase<TEntity, TParams>,
        private val action: suspend (Deferred<TDependEntity?>, TDependParams?, Deferred<TEntity?>) -> TEntity
) : Observer<TDependEntity, TDependParams?> {
    override fun onObtain(deferred: Deferred<TDependEntity?>, params: TDependParams?) {
        // Read before the replacement so the action sees the previous entity; this getter creates
        // the initial entity if there is none yet.
        val currentEntity = owner.entity
        // The entity is recomputed from the dependency's new value; the owner's own params are cleared
        val newDeferred = owner.scope.async { action(deferred, params, currentEntity) }
        owner.deferredEntity.value = newDeferred
        owner.params.value = null
        owner.observers.forEach { it.onObtain(newDeferred, null) }
    }
}
