package ru.syneren.eshop

import ru.syneren.eshop.loyalty.settings.ContactsStorage

private class ContactsStorageBindingProvider(private val owner: AppComponent) : (org.kodein.di.o1.q<out Any>) -> ContactsStorage {
    override fun invoke(ctx: org.kodein.di.o1.q<out Any>): ContactsStorage =
        ContactsStorage(owner.feedbackJsonDelegate)
}
