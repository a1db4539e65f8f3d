/*
 * SQLDelight query interface that can also run transactions through Transacter. Its update takes
 * every draft field as nullable contact, shop, address, payment, delivery-window and promo values,
 * its get returns a Query of LoyaltyCard, and its reset takes nothing.
 */
package ru.syneren.eshop.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface OrderDraft : Transacter {
    fun update(
        name: String?,
        phone: String?,
        shopId: Long?,
        shopName: String?,
        latitude: Double?,
        longitude: Double?,
        deliveryPrice: Double?,
        street: String?,
        house: String?,
        flat: String?,
        comment: String?,
        paymentMethod: String?,
        deliveryMethod: String?,
        email: String?,
        dateFrom: Long?,
        dateTo: Long?,
        timeSlot: String?,
        promoCode: String?
    )

    fun get(): Query<LoyaltyCard>

    fun reset()

}
