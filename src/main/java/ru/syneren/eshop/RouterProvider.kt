package ru.syneren.eshop

import org.kodein.di.bindings.NoArgBindingKodein
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

// Kodein binding body that hands out the router of the given Cicerone instance.
private class RouterProvider(private val cicerone: Cicerone<Router>) : (NoArgBindingKodein<Any?>) -> Router {

    /**
     * The receiver is ignored; every call reads the router from the same Cicerone.
     */
    override fun invoke(receiver: NoArgBindingKodein<Any?>): Router = cicerone.router
}
