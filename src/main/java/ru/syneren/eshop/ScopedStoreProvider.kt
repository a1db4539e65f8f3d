package ru.syneren.eshop

import app.common.kit.store.ScopedStore
import app.common.kit.store.StoreNavigator
import kotlinx.coroutines.Dispatchers
import org.kodein.di.bindings.NoArgBindingKodein
import org.kodein.di.generic.instance

// Kodein binding body that builds the scoped store with the IO and main dispatchers.
private class ScopedStoreProvider private constructor() : (NoArgBindingKodein<Any?>) -> ScopedStore {

    /**
     * Each call builds a new store; a StoreNavigator binding must exist or resolution fails.
     */
    override fun invoke(receiver: NoArgBindingKodein<Any?>) =
        ScopedStore(
            dispatcher = Dispatchers.IO,
            mainThread = Dispatchers.Main,
            navigator  = receiver.instance<StoreNavigator>()
        )

    companion object {

        // Sole instance, since the constructor is private.
        val instance = ScopedStoreProvider()
    }
}
