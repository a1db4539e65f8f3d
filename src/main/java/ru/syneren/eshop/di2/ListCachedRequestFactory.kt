/*
 * Builds a ListCachedRequest2 for a Kodein singleton binding, taking the API client and the
 * request cache from the container that resolves it.
 */
package ru.syneren.eshop.di2

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.generic.instance
import app.api.ListCachedRequest2
import ru.syneren.eshop.di2.api.RequestCache
import ru.syneren.summer.api.ApiDependencies as ApiClient

object ListCachedRequestFactory : (NoArgSimpleBindingKodein<*>) -> ListCachedRequest2 {
    override fun invoke(provider: NoArgSimpleBindingKodein<*>): ListCachedRequest2 {
        // Both instances must already be bound in that container, or Kodein fails the lookup.
        return ListCachedRequest2(
                provider.instance<ApiClient>(),
                provider.instance<RequestCache>()
        )
    }
}
