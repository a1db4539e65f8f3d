/*
 * Lets use cases without parameters run with only a coroutine scope.
 */
package ru.syneren.summer.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun <TEntity> UseCase<TEntity, Unit>.execute(scope: CoroutineScope): Deferred<TEntity> = execute(Unit, scope)
