/*
 * Wraps file storage as a Cache. put serializes a result with the provider's result serializer and
 * writes it under a key, and get reads the file for the same key and decodes it. Both build the
 * key the same way, so get finds what put wrote only for params that serialize identically.
 */
package ru.syneren.eshop.loyalty.cache

import kotlinx.serialization.json.Json
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.summer.api.ApiSerializers
import ru.syneren.summer.api.cache.Cache

internal class CachedUseCase<TResult : Any, TRequestParams>(
        private val json: Json,
        private val cacheManager: CacheStorage,
        private val useCaseKey: String,
        private val serializersProvider: ApiSerializers<TResult, TRequestParams>,
        private val useCache: Boolean = true
) : Cache<TResult, TRequestParams> {

    override fun put(params: TRequestParams, result: TResult) {
        val key = buildCacheKey(params)

        // When there is no result serializer, nothing is written.
        serializersProvider.resultSerializer?.let {
            val json = json.encodeToString(it, result)
            cacheManager.writeFile(key, json)
        }
    }

    override fun get(params: TRequestParams): TResult {
        val key = buildCacheKey(params)

        val fileCache = cacheManager.readFile(key)

        // Unlike put, a missing result serializer throws here.
        return json.decodeFromString(serializersProvider.resultSerializer!!, fileCache)
    }

    // the serialized params become part of the key only when useCache is set
    private fun buildCacheKey(params: TRequestParams): String {
        val serializedParams = serializersProvider.paramsSerializer?.let {
            json.encodeToString(it, params)
        } ?: ""

        return cacheManager.prepareParams(useCaseKey + (if (useCache) serializedParams else ""))
    }
}
