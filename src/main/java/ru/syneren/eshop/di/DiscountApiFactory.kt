/*
 * Builds the ResultCachedRequest singleton that ApiModule binds. It resolves ApiDependencies, Json
 * and CacheStorage from the binding context, then wraps the last two in a CachedUseCase given a
 * fixed string and the SuspendRequestEndpoint companion.
 */
package ru.syneren.eshop.di

import app.api.ResultCachedRequest
import app.api.SuspendRequestEndpoint
import kotlinx.serialization.json.Json
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ru.syneren.eshop.data.CacheStorage
import ru.syneren.eshop.loyalty.cache.CachedUseCase
import ru.syneren.summer.api.ApiDependencies

internal object DiscountApiFactory : (NoArgSimpleBindingKodein<*>) -> ResultCachedRequest {
  override fun invoke(p1: NoArgSimpleBindingKodein<*>): ResultCachedRequest {
    // Each instance() call resolves by type without a tag, so a container missing any of these
    // bindings fails here on first retrieval.
    val instance: ApiDependencies = p1.instance()
    val instance2: Json = p1.instance()
    val instance3: CacheStorage = p1.instance()
    val context: ResultCachedRequest = ResultCachedRequest(instance, CachedUseCase(instance2, instance3,
        "DiscountApi.GetDcBinding", SuspendRequestEndpoint.Companion))
    return context
  }
}
