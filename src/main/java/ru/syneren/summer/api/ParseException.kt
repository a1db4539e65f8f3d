/*
 * Thrown when an API response cannot be parsed into its model.
 */
package ru.syneren.summer.api

class ParseException(cause: Throwable) : RuntimeException("api response parse failed", cause)
