/*
 * Runs a typed HTTP request as a coroutine: subclasses map params to a request, send it and parse
 * the response, while execute handles the connectivity check, status check, caching and error
 * wrapping. Successful results are stored in the cache, and when a failure is accepted by the
 * cache, the stored result for the same request params is returned instead.
 */
package ru.syneren.summer.api

import app.logging.LoggerFacade
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.readText
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.serialization.json.jsonObject
import ru.syneren.summer.api.cache.Cache
import ru.syneren.summer.api.cache.EmptyCache

abstract class ApiUseCase<TEntity, TResult : Any, TParams, TRequestParams> : UseCase<TEntity, TParams> {
    private val logger = LoggerFacade.loggerFor(this::class.simpleName ?: "ApiUseCase")
    protected open val cache: Cache<TResult, TRequestParams> = EmptyCache()

    override fun execute(params: TParams, scope: CoroutineScope): Deferred<TEntity> = scope.async {
        val requestParams = toRequestParams(params)
        try {
            if (dependencies.connectionChecker.isReady().not())
                throw ApiRequestException()

            val response = sendRequest(requestParams)
            val statusCode = response.status.value

            // Only 200 and 201 count as success; a parser miss falls back to
            // UndefinedApiException, whose message is the body's message field as JSON text, or
            // "null" when absent.
            if (statusCode != 200 && statusCode != 201) {
                throw dependencies.apiExceptionsParser.parse(response) ?: run {
                    UndefinedApiException(
                        httpCode = statusCode,
                        message = dependencies.json.parseToJsonElement(response.readText()).jsonObject["message"].toString()
                    )
                }
            }

            // Failures in fetchResult or toEntity become ParseException; a failing cache write is
            // only logged.
            try {
                val result = fetchResult(response, requestParams)

                try {
                    cache.put(requestParams, result)
                } catch (e: Exception) {
                    logger.logException(e)
                }

                return@async toEntity(result)
            } catch (e: Exception) {
                // The rethrown cancellation still reaches the outer catch, where handlesError
                // decides its fate.
                if (e is CancellationException) throw e
                throw ParseException(e)
            }
        } catch (e: Exception) {
            // Fall back to the cached result when the cache accepts this error
            if (cache.handlesError(e)) {
                try {
                    // A missing cached entry throws on !!, which is then wrapped as
                    // GetCacheException.
                    return@async toEntity(cache.get(requestParams)!!)
                } catch (cacheException: Exception) {
                    if (cacheException is ApiException) throw cacheException
                    throw GetCacheException(cacheException)
                }
            } else throw e
        } catch (e: Throwable) {
            // Only non-Exception throwables from the try body reach here; throws from the catch
            // above pass through unwrapped.
            throw ApiRequestException(e)
        }
    }

    protected abstract fun toRequestParams(params: TParams): TRequestParams
    protected abstract fun toEntity(result: TResult): TEntity
    protected abstract suspend fun sendRequest(body: TRequestParams): HttpResponse
    protected abstract suspend fun fetchResult(response: HttpResponse, body: TRequestParams): TResult
    abstract val dependencies: Dependencies
}
