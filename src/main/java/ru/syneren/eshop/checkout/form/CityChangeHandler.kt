/*
 * Applies a newly chosen city to the presenter by storing it in the order fields and the order
 * state. It then refreshes the delivery and pickup sections and the pickup dates, all after the
 * state holds the new city.
 */
package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.favorites.switchmaps.City

internal class CityChangeHandler(
    private val presenter: OrderCreationPresenter,
) {
    fun onCityChanged(city: City) {
        presenter.orderFields.selectedCity = city
        // A new city drops the chosen date and time
        presenter.orderState = presenter.orderState.copy(city = city, selectedDate = null, selectedTime = null)
        with(presenter) {
            deliverySection.refresh()
            pickupSection.refresh()
            refreshPickupDates()
        }
    }
}
