/*
 * Property delegate that reads citiesAndShopsPresenter from the given ShopsMapPresenter on every
 * access, without caching it.
 */
package ru.syneren.eshop.ui.shops

import kotlin.reflect.KProperty

import ru.syneren.eshop.map.ShopsMapPresenter as ShopsMapsPresenter

internal class CitiesAndShopsPresenterProperty(private val receiver: ShopsMapsPresenter) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>) = receiver.citiesAndShopsPresenter

}
