/*
 * Kodein provider function that creates a new CacheStorageImpl on each call from the application
 * context and the Json instance resolved from the container.
 */
package ru.syneren.eshop

import kotlinx.serialization.json.Json
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.data.CacheStorageImpl

internal class JsonServiceBinding(private val app: AppComponent) : (q<Any>) -> CacheStorageImpl {
    override fun invoke(p1: q<Any>): CacheStorageImpl = CacheStorageImpl(
        app.getApplication().getApplicationContext(),
        p1.dkodein.Instance(TT(Json::class.java), null)
    )
}
