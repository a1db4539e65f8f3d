package ru.syneren.eshop.loyalty.settings

import ru.syneren.eshop.usecase.feedback.dao.FeedbackDao

class ContactsStorage(settings: b.c.a.g_2) : FeedbackDao {

    override var feedbackJson by b.c.a.b_2.a(settings, "Contacts")
}
