package ru.syneren.eshop

import org.kodein.di.bindings.NoArgBindingKodein
import ru.syneren.eshop.loyalty.device.ConfigurationSource

// Kodein binding body that builds the configuration source on the application context.
internal class AppContextProvider(private val owner: AppComponent) : (NoArgBindingKodein<Any?>) -> ConfigurationSource {

    /**
     * A new source per call; the receiver is ignored and the owner supplies the context.
     */
    override fun invoke(receiver: NoArgBindingKodein<Any?>): ConfigurationSource =
        ConfigurationSource(owner.applicationContext)
}
