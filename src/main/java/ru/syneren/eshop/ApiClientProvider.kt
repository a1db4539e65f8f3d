package ru.syneren.eshop

import kotlinx.coroutines.Dispatchers
import org.kodein.di.bindings.NoArgBindingKodein
import ru.syneren.summer.api.observables.WorkContextHolder

// Kodein binding body that builds the work context on the IO dispatcher.
internal class ApiClientProvider private constructor() : (NoArgBindingKodein<Any?>) -> WorkContextHolder {

    /**
     * Each call builds a new holder, even though the provider itself is shared.
     */
    override fun invoke(receiver: NoArgBindingKodein<Any?>) = WorkContextHolder(Dispatchers.IO)

    companion object {

        // Sole instance, since the constructor is private.
        val instance = ApiClientProvider()
    }
}
