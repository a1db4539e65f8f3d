/*
 * Declares a mutable street, house and city for a shop address.
 */
package ru.syneren.eshop.shops.model

interface ShopAddress {
    var street: String
    var house: String
    var city: String
}
