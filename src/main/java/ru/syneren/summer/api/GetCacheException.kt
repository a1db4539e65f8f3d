/*
 * Thrown when no cached result is available; a cause is required.
 */
package ru.syneren.summer.api

class GetCacheException(cause: Throwable) : RuntimeException("cached result is not available", cause)
