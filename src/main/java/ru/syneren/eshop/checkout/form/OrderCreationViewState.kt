/*
 * Mutable order state the presenter reads and rewrites: the items, the delivery, loading and the
 * total, plus a read-only ended-items flag and a submit toggle.
 */
package ru.syneren.eshop.checkout.form

import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.EndedCatalogItem

interface OrderCreationViewState {

    var items: List<EndedCatalogItem>
    var selectedDelivery: DeliveryType?
    var isLoading: Boolean
    var totalPrice: Float

    val isEndedItemsShown: Boolean

    fun setCanSubmit(value: Boolean)
}
