/*
 * Carries the coroutine context that each ObservableUseCase builds its scope on.
 */
package ru.syneren.summer.api.observables

import kotlin.coroutines.CoroutineContext

class WorkContextHolder(val workContext: CoroutineContext)
