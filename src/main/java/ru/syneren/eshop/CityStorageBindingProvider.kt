package ru.syneren.eshop

import ru.syneren.eshop.loyalty.settings.CityStorage

private class CityStorageBindingProvider(private val owner: AppComponent) : (org.kodein.di.o1.q<out Any>) -> CityStorage {
    override fun invoke(ctx: org.kodein.di.o1.q<out Any>) = CityStorage(owner.properties)
}
