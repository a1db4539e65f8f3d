/*
 * Declares mutable checkout fields: an optional pickup shop and nullable delivery-address details.
 */
package ru.syneren.eshop.shops.model

import ru.syneren.eshop.checkout.ShopWithRelations

interface ShopFields {

    var pickupShop: ShopWithRelations?
    var deliveryAddress: String?
    var apartment: String?
    var intercomNumber: String?
    var entrance: String?
    var floor: String?

}
