/*
 * Thrown when an API request fails; it keeps the cause if there is one.
 */
package ru.syneren.summer.api

class ApiRequestException(cause: Throwable? = null) : RuntimeException("api request failed", cause)
