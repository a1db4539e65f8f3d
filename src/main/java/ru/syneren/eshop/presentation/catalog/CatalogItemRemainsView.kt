/*
 * View contract for showing a product's name, price, image and city, and its remains in each city.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.presentation.BaseView

interface CatalogItemRemainsView: BaseView {

    fun showName(name: String)

    fun showPrice(value: String, currency: Double)

    fun showImage(imageUrl: String)

    fun showRemains(city: String, unit: String, value: String)

    fun showCity(city: String)

}
