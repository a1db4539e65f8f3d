/*
 * Kodein provider function that builds a new DatabaseProvider on each call from the application
 * context and the Json instance resolved from the same container.
 */
package ru.syneren.eshop

import kotlinx.serialization.json.Json
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.data.DatabaseProvider

internal class ApiClientBinding(private val app: AppComponent) : (q<Any>) -> DatabaseProvider {
    override fun invoke(p1: q<Any>): DatabaseProvider = DatabaseProvider(
        app.getApplication().getApplicationContext(),
        p1.dkodein.Instance(TT(Json::class.java), null)
    )
}
