/*
 * Applies a newly chosen pickup shop by recording it in the shop selection and the order state. It
 * then refreshes the delivery and pickup sections and the delivery areas, all after the state
 * holds the new shop.
 */
package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.checkout.ShopWithRelations

internal class ShopChangeHandler(
    private val presenter: OrderCreationPresenter,
) {
    fun onShopChanged(value: ShopWithRelations) {
        presenter.shopSelection.setSelectedShop(value)
        // A new shop drops the chosen date and time
        presenter.orderState = presenter.orderState.copy(pickupShop = value, selectedDate = null, selectedTime = null)
        with(presenter) {
            deliverySection.refresh()
            pickupSection.refresh()
            refreshDeliveryAreas()
        }
    }
}
