/*
 * Builds the HTTP client for a Kodein binding. It looks up the ApiClientConfigurator in the
 * container, passes it with the owning AppComponent's application context to ApiClientFactory, and
 * returns what createClient gives.
 */
package ru.syneren.eshop

import io.ktor.client.HttpClient
import org.kodein.di.TT
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.syneren.eshop.data.ApiClientConfigurator
import ru.syneren.eshop.data.ApiClientFactory

internal class AppContextBindingProvider(private val owner: AppComponent) : (NoArgSimpleBindingKodein<out Any>) -> HttpClient {

    override fun invoke(ctx: NoArgSimpleBindingKodein<out Any>): HttpClient {
        val configurator = ctx.dkodein.Instance(TT(ApiClientConfigurator::class.java), null)
        return ApiClientFactory(
            configurator,
            owner.application.applicationContext
        ).createClient()

    }
}
