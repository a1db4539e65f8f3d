package ru.syneren.eshop.di

import app.api.CachedStringRequest
import app.api.StringRequest
import kotlinx.serialization.json.Json
import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.summer.api.ApiDependencies

object StaticDocumentsGetProvider : (q<out Any>) -> CachedStringRequest by { kodein ->
    CachedStringRequest(
        httpReq = kodein.b().a(g_2(ApiDependencies::class.java), null),
        useCase = CachedUseCase(
            serializer = kodein.b().a(g_2(Json::class.java), null),
            cacheStorage = kodein.b().a(g_2(CacheStorage::class.java), null),
            cacheKey = "DocumentsApi.GetStaticDocumentsItemsbynameByDocumentnameBodyasstring",
            serializersProvider = StringRequest.Companion
        )
    )
}
