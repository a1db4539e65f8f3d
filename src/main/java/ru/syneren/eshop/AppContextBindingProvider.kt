package ru.syneren.eshop

import ru.syneren.eshop.data.ApiClientConfigurator
import ru.syneren.eshop.data.ApiClientFactory

private class AppContextBindingProvider(private val owner: AppComponent) : (org.kodein.di.o1.q<out Any>) -> c.a.a.d_2 {

    override fun invoke(ctx: org.kodein.di.o1.q<out Any>): c.a.a.d_2 {
        val configurator = ctx.b().a(org.kodein.di.g_2(ApiClientConfigurator::class.java), null)
        return ApiClientFactory(
            configurator,
            owner.application.applicationContext
        ).fromConfig()

    }
}
