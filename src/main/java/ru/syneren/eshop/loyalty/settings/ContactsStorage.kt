/*
 * Exposes the contacts text as a nullable setting, read and written directly under one key.
 */
package ru.syneren.eshop.loyalty.settings

import ru.syneren.eshop.usecase.feedback.dao.FeedbackDao
import com.russhwolf.settings.nullableString

class ContactsStorage(settings: com.russhwolf.settings.Settings) : FeedbackDao {

    override var text by settings.nullableString("Contacts")
}
