/*
 * Contract for asynchronous operations started in the caller's scope, returning a Deferred result.
 */
package ru.syneren.summer.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

interface UseCase<TEntity, TParams> {
    fun execute(params: TParams, scope: CoroutineScope): Deferred<TEntity>
}
