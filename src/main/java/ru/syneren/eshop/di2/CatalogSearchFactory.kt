/*
 * Builds an InitApplicationUseCase from seven dependencies: four request types, a
 * StringTokenStore, a NamedItem and a SuspendAction. Each is obtained by calling receiver.b().a
 * with g_2 of its class and null, once per dependency in the order written, and passed
 * positionally to the constructor.
 */
package ru.syneren.eshop.di2

import app.api.CachedApiRequest
import app.api.CachedEntityRequest2
import app.api.CachedSignInRequest as CachedV6Request
import app.api.EntityRequest
import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.di.a
import ru.syneren.eshop.di.b
import ru.syneren.eshop.main.InitApplicationUseCase
import ru.syneren.eshop.networkstatus.model.NamedItem
import ru.syneren.eshop.networkstatus.model.StringTokenStore
import ru.syneren.eshop.networkstatus.model.SuspendAction

 internal object CatalogSearchFactory : (q<out Any>) -> InitApplicationUseCase {
     override fun invoke(receiver: q<out Any>): InitApplicationUseCase {
         // CachedV6Request is the import alias for CachedSignInRequest, so that is the class given
         // to g_2 here.
         val v6Request: CachedV6Request = receiver.b().a(g_2(CachedV6Request::class.java), null)
         val apiRequest: CachedApiRequest = receiver.b().a(g_2(CachedApiRequest::class.java), null)
         val entityRequest: EntityRequest = receiver.b().a(g_2(EntityRequest::class.java), null)
         val cachedEntityRequest: CachedEntityRequest2 = receiver.b().a(g_2(CachedEntityRequest2::class.java), null)
         val tokenStore: StringTokenStore = receiver.b().a(g_2(StringTokenStore::class.java), null)
         val namedItem: NamedItem = receiver.b().a(g_2(NamedItem::class.java), null)
         val suspendAction: SuspendAction = receiver.b().a(g_2(SuspendAction::class.java), null)
         return InitApplicationUseCase(v6Request, apiRequest, entityRequest, cachedEntityRequest, tokenStore, namedItem, suspendAction)
     }
 }
