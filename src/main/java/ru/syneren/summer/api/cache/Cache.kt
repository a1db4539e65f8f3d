/*
 * Keyed result store; by default handlesError accepts only ApiRequestException, so other failures
 * are left unhandled.
 */
package ru.syneren.summer.api.cache

import ru.syneren.summer.api.ApiRequestException

interface Cache<TResult : Any, in TParams> {
    fun put(queryParams: TParams, result: TResult)

    fun get(queryParams: TParams): TResult?

    fun handlesError(e: Throwable): Boolean = e is ApiRequestException
}
