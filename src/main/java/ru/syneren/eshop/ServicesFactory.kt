/*
 * Builds a new GooglePayRepository on each call, passing it the Json and CachedRequest instances
 * that are resolved by type from the parent's Kodein container.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import app.api.PaySberbankRegisterGoogleRequest as CachedRequest
import kotlinx.serialization.json.Json
import org.kodein.di.TT
import ru.syneren.eshop.data.GooglePayRepository

internal object ServicesFactory {
    fun create(parent: q<*>): GooglePayRepository {
        return GooglePayRepository(parent.dkodein.Instance(TT(Json::class.java), null), parent.dkodein.Instance(TT(CachedRequest::class.java), null))
    }
}
