package ru.syneren.eshop

import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.data.DatabaseProvider

private object ShoppingCartBinding : (q<Any>) -> AppModules {
    override fun invoke(p1: q<Any>): AppModules =
        p1.b().a(g_2(DatabaseProvider::class.java), null).database
}
