package ru.syneren.eshop

import ru.syneren.eshop.ui.RouterStore

internal object ScreenProvider {
    fun create(parent: org.kodein.di.o1.q<*>): RouterStore {
        return RouterStore()
    }
}
