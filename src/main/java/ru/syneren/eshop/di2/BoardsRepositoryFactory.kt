/*
 * Builds a GetInfosystemsUseCase when this object is invoked as a function of q<out Any>. Four
 * dependencies are obtained by calling receiver.b().a with g_2 of their class and null. Json and
 * cacheStorage feed a new CachedUseCase, CachedRequestBase pairs that with apiSource, and the
 * result is passed to GetInfosystemsUseCase alongside listRequest.
 */
package ru.syneren.eshop.di2

import app.api.AbstractRequest
import app.api.CacheableEntityListRequest
import app.api.CachedRequestBase
import app.api.EntitySerializers
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.eshop.domain.board.GetInfosystemsUseCase
import ru.syneren.summer.api.ApiDependencies as ApiSource

 internal object BoardsRepositoryFactory : (q<out Any>) -> GetInfosystemsUseCase {
     override fun invoke(receiver: q<out Any>): GetInfosystemsUseCase {
         val listRequest: CacheableEntityListRequest = receiver.b().a(g_2(CacheableEntityListRequest::class.java), null)
         val apiSource: ApiSource = receiver.b().a(g_2(ApiSource::class.java), null)
         val json: kotlinx.serialization.json.Json = receiver.b().a(g_2(kotlinx.serialization.json.Json::class.java), null)
         val cacheStorage: CacheStorage = receiver.b().a(g_2(CacheStorage::class.java), null)
         val deserializer = EntitySerializers
         // The string literal and the false flag are constants, so every CachedUseCase built here
         // receives the same two values. Each invoke creates a new CachedUseCase and a new
         // CachedRequestBase.
         val cachedUseCase = CachedUseCase(json, cacheStorage, "InfosystemsApi.PostStaticInfosystemsByInfosystemidRequest.Boards", deserializer, false)
         val cachedRequest: CachedRequestBase = CachedRequestBase(apiSource, cachedUseCase)
         return GetInfosystemsUseCase(listRequest, cachedRequest)
     }
 }
