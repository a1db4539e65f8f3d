package ru.syneren.eshop.shops.model

import ru.syneren.eshop.checkout.ShopWithRelations

interface ShopFields {

    var city: String
    var address: String
    var phone: String
    var email: String
    var shopInfo: ShopWithRelations?
    var name: String

}
