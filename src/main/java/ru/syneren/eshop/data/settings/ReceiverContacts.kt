/*
 * Keeps the receiver's name, phone and email in key-value settings under separate keys. Each
 * property reads or writes its own key on every access.
 */
package ru.syneren.eshop.data.settings

import com.russhwolf.settings.Settings
import com.russhwolf.settings.nullableString
import ru.syneren.eshop.shops.model.ShopContacts

class ReceiverContacts(
    settings: Settings
) : ShopContacts {
    override var name: String? by settings.nullableString("receiver_name")
    override var phone: String? by settings.nullableString("receiver_phone_number")
    override var email: String? by settings.nullableString("receiver_email")
}
