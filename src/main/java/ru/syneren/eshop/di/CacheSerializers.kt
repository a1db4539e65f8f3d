package ru.syneren.eshop.di

import kotlinx.serialization.KSerializer
import ru.syneren.summer.api.ApiSerializers

/** The result and params serializers a request's file cache (CachedUseCase) writes and reads with. */
internal class CacheSerializers<TResult, TRequestParams>(
    override val resultSerializer: KSerializer<TResult>,
    override val paramsSerializer: KSerializer<TRequestParams>
) : ApiSerializers<TResult, TRequestParams>
