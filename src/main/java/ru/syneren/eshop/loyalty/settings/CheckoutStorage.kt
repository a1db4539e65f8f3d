/*
 * Holds the checkout choices as properties delegated through helpers that take the settings object
 * and a key. Only the pickup shop goes through an ObservableProperty, whose getter and setter
 * convert between ShopWithRelations and the stored string.
 */
package ru.syneren.eshop.loyalty.settings

import kotlinx.serialization.json.Json
import ru.syneren.eshop.data.ObservableProperty
import ru.syneren.eshop.shops.model.ShopFields
import ru.syneren.eshop.checkout.ShopWithRelations

class CheckoutStorage(
        private val json: Json,
        settings: b.c.a.g_2
) : ShopFields {

    // the pickup shop is kept in settings as a JSON string
    private var serializedPickupShop
            by b.c.a.b_2.a(settings, "pickup_shop")

    private val pickupShopCache = ObservableProperty<ShopWithRelations?>(
            get = {
                serializedPickupShop?.let {
                    try {
                        json.a(ShopWithRelations.serializer(), it)
                    } catch (e: Exception) {
                        // An exception while reading the stored string is not rethrown. The getter
                        // yields null, the same as when nothing is stored.
                        null.apply {
                            a()?.a(e)
                        }
                    }
                }
            },
            set = {
                serializedPickupShop = it?.let {
                    json.a(ShopWithRelations.serializer(), it)
                }
            }
    )

    override var pickupShop: ShopWithRelations?
            by pickupShopCache

    override var deliveryAddress
            by b.c.a.b_2.a(settings, "delivery_address")

    override var apartment
            by b.c.a.b_2.a(settings, "apartment")

    override var intercomNumber
            by b.c.a.b_2.a(settings, "intercom_number")

    override var entrance
            by b.c.a.b_2.a(settings, "entrance")

    override var floor
            by b.c.a.b_2.a(settings, "floor")

    companion object : h.a.b.a.e_2()
}
