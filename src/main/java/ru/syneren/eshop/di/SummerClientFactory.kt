/*
 * Builds the CachedEntityRequest singleton for ApiModule by passing the container's
 * ApiDependencies straight to its constructor, without fetching Json or CacheStorage.
 */
package ru.syneren.eshop.di

import app.api.CachedEntityRequest
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import ru.syneren.summer.api.ApiDependencies

internal object SummerClientFactory : (NoArgSimpleBindingKodein<*>) -> CachedEntityRequest {
  override fun invoke(p1: NoArgSimpleBindingKodein<*>): CachedEntityRequest {
    val instance: ApiDependencies = p1.instance()
    val context: CachedEntityRequest = CachedEntityRequest(instance)
    return context
  }
}
