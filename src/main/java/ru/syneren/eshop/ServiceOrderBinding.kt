package ru.syneren.eshop

import org.kodein.di.o1.q
import ru.syneren.eshop.loyalty.settings.AboutShopStorage

private class ServiceOrderBinding(private val app: AppComponent) : (q<Any>) -> AboutShopStorage {
    override fun invoke(p1: q<Any>): AboutShopStorage = AboutShopStorage(app.getAboutDao())
}
