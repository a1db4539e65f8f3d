package ru.syneren.eshop.di

import org.kodein.di.g_2
import org.kodein.di.o1.q
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.data.ApiClientConfigurator
import ru.syneren.eshop.data.NamedQuery
import ru.syneren.eshop.networkstatus.model.StringTokenStore

object ApiClientConfiguratorProvider : (q<out Any>) -> ApiClientConfigurator by { kodein ->
    ApiClientConfigurator(
        tokenStore = kodein.b().a(g_2(StringTokenStore::class.java), null),
        namedQuery = kodein.b().a(g_2(NamedQuery::class.java), null),
        configuration = kodein.b().a(g_2(Configuration::class.java), null)
    )
}
