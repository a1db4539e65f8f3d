/*
 * Generic ApiException used when no parser recognizes a failed response; the default message
 * embeds the code.
 */
package ru.syneren.summer.api

class UndefinedApiException(
        httpCode: Int = 500,
        message: String = "undefined exception occurred httpCode=$httpCode",
        cause: Throwable? = null
) : ApiException(httpCode, message, cause)
