/*
 * Kodein provider function that creates an AboutShopStorage on each call around the DAO returned
 * by the component's getAboutDao.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.loyalty.settings.AboutShopStorage

internal class ServiceOrderBinding(private val app: AppComponent) : (q<Any>) -> AboutShopStorage {
    override fun invoke(p1: q<Any>): AboutShopStorage = AboutShopStorage(app.getAboutDao())
}
