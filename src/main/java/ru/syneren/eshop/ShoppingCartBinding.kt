/*
 * Kodein provider object that resolves the container's DatabaseProvider and returns its database
 * property as the AppModules instance.
 */
package ru.syneren.eshop

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.data.DatabaseProvider

internal object ShoppingCartBinding : (q<Any>) -> AppModules {
    override fun invoke(p1: q<Any>): AppModules =
        p1.dkodein.Instance(TT(DatabaseProvider::class.java), null).database
}
