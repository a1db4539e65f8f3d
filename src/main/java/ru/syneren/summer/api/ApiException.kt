/*
 * Base for API errors, carrying an HTTP status code defaulting to 500.
 */
package ru.syneren.summer.api

abstract class ApiException(
        val httpCode: Int = 500,
        message: String = "",
        cause: Throwable? = null
) : RuntimeException(message, cause)
