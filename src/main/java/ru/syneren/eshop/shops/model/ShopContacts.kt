/*
 * Declares mutable name2, phone2 and email2 string properties for shop contacts.
 */
package ru.syneren.eshop.shops.model

interface ShopContacts {
    var name2: String
    var phone2: String
    var email2: String
}
