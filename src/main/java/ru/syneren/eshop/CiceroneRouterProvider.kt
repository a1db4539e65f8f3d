package ru.syneren.eshop

internal class CiceroneRouterProvider(private val cicerone: h.c.a.b_2) {
    fun getRouter(parent: org.kodein.di.o1.q<*>): h.c.a.e_2 {
        return cicerone.a()
    }
}
