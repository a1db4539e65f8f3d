/*
 * Cache that stores nothing: put does nothing, get always throws, and handlesError declines every
 * error.
 */
package ru.syneren.summer.api.cache

class EmptyCache<TResult : Any> : Cache<TResult, Any?>{
    override fun get(queryParams: Any?): TResult? {
        throw NotImplementedError("there is no cache")
    }

    override fun put(queryParams: Any?, result: TResult) {}

    override fun handlesError(e: Throwable) = false
}
