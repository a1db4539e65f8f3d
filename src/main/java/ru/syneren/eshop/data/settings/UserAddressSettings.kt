/*
 * Keeps the user's name, phone and email in key-value settings, each property backed by its own
 * key and read or written on access.
 */
package ru.syneren.eshop.data.settings

import com.russhwolf.settings.Settings
import com.russhwolf.settings.nullableString
import ru.syneren.eshop.shops.model.ShopAddress

class UserAddressSettings(
    settings: Settings
) : ShopAddress {
    override var name: String? by settings.nullableString("user_name")
    override var phone: String? by settings.nullableString("user_phone_number")
    override var email: String? by settings.nullableString("user_email")
}
