/*
 * Receives each new Deferred entity together with the params that produced it.
 */
package ru.syneren.summer.api.observables

import kotlinx.coroutines.Deferred

interface Observer<TEntity : Any, in TParams> {
    fun onObtain(deferred: Deferred<TEntity?>, params: TParams)
}
