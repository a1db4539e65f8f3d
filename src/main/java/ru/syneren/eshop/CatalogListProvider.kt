/*
 * Gives a Kodein binding a new GroupCatalog over an empty CopyOnWriteArrayList, whose iteration
 * tolerates concurrent changes.
 */
package ru.syneren.eshop

import java.util.concurrent.CopyOnWriteArrayList
import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog

internal object CatalogListProvider : (q<out Any>) -> GroupCatalog {
    override fun invoke(ctx: q<out Any>) = GroupCatalog(CopyOnWriteArrayList())
}
