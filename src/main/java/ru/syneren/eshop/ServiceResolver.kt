/*
 * Kodein provider object that builds nothing itself; it returns whatever DatabaseProvider the
 * container already binds.
 */
package ru.syneren.eshop

import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.data.DatabaseProvider

private object ServiceResolver : (q<Any>) -> DatabaseProvider {
    override fun invoke(p1: q<Any>): DatabaseProvider = p1.dkodein.Instance(TT(DatabaseProvider::class.java), null)
}
