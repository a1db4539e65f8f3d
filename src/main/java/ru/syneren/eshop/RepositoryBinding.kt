package ru.syneren.eshop

import org.kodein.di.g_2
import org.kodein.di.o1.q

private object RepositoryBinding : (q<Any>) -> FirebaseLinkShortener {
    override fun invoke(p1: q<Any>): FirebaseLinkShortener = FirebaseLinkShortener(
        p1.b().a(g_2(ConfigurationRepository::class.java), null)
    )
}
