/*
 * Supplies a fresh ApiClientConfigurator each time this function object is invoked with a q value.
 */
package ru.syneren.eshop.di

import ru.syneren.eshop.di.g_2
import ru.syneren.eshop.di.q
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.data.ApiClientConfigurator
import ru.syneren.eshop.data.NamedQuery
import ru.syneren.eshop.networkstatus.model.StringTokenStore

/**
 * Every parameter is fetched by the same kodein.b().a chain, given g_2 of the needed Java class
 * and null, so authDao receives the StringTokenStore and apiVersionProvider receives the
 * NamedQuery.
 */
object ApiClientConfiguratorProvider : (q<out Any>) -> ApiClientConfigurator by { kodein ->
    ApiClientConfigurator(
        authDao = kodein.b().a(g_2(StringTokenStore::class.java), null),
        apiVersionProvider = kodein.b().a(g_2(NamedQuery::class.java), null),
        configuration = kodein.b().a(g_2(Configuration::class.java), null)
    )
}
