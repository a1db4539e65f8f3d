/*
 * Returns the wrapped Cicerone's router and ignores the binding context passed to getRouter.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

internal class CiceroneRouterProvider(private val cicerone: Cicerone<Router>) {
    fun getRouter(parent: NoArgSimpleBindingKodein<*>): Router {
        return cicerone.router
    }
}
