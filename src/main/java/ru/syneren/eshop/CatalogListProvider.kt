package ru.syneren.eshop

import java.util.concurrent.CopyOnWriteArrayList
import ru.syneren.eshop.domain.catalog.groups.GroupCatalog

private object CatalogListProvider : (org.kodein.di.o1.q<out Any>) -> GroupCatalog {
    override fun invoke(ctx: org.kodein.di.o1.q<out Any>) = GroupCatalog(CopyOnWriteArrayList())
}
