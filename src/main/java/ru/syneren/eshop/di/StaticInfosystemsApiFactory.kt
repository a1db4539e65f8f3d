/*
 * Builds the ListRequest singleton for ApiModule from the container's ApiDependencies, Json and
 * CacheStorage. The last two are wrapped in a CachedUseCase with a fixed string, distinct from
 * DiscountApiFactory's, and a fresh ListSerializerPair.
 */
package ru.syneren.eshop.di

import app.api.ListSerializerPair
import app.api.ListRequest
import kotlinx.serialization.json.Json
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.summer.api.ApiDependencies

internal object StaticInfosystemsApiFactory : (NoArgSimpleBindingKodein<*>) -> ListRequest {
  override fun invoke(p1: NoArgSimpleBindingKodein<*>): ListRequest {
    val instance: ApiDependencies = p1.instance()
    val instance2: Json = p1.instance()
    val instance3: CacheStorage = p1.instance()
    val context: ListRequest = ListRequest(instance, CachedUseCase(instance2, instance3,
        "InfosystemsApi.GetStaticInfosystems", ListSerializerPair()))
    return context
  }
}
