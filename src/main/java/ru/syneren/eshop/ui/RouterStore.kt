/*
 * Keeps one Cicerone per MainSection, created on the first request and returned unchanged
 * afterwards, so each section gets its own router.
 */
package ru.syneren.eshop.ui

import ru.syneren.eshop.MainSection
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.Router

class RouterStore {
    private val routers: MutableMap<MainSection, Cicerone<Router>> = mutableMapOf()

    fun routerFor(type: MainSection): Cicerone<Router> {
        if (!routers.containsKey(type)) {
            routers[type] = Cicerone.create()
        }
        return routers[type]!!
    }
}
