/*
 * Supplies a Kodein binding with a new ContactsStorage built on the owning AppComponent's
 * feedbackJsonDelegate, one instance per invoke.
 */
package ru.syneren.eshop

import org.kodein.di.bindings.NoArgSimpleBindingKodein as q
import ru.syneren.eshop.loyalty.settings.ContactsStorage

internal class ContactsStorageBindingProvider(private val owner: AppComponent) : (q<out Any>) -> ContactsStorage {
    override fun invoke(ctx: q<out Any>): ContactsStorage =
        ContactsStorage(owner.feedbackJsonDelegate)
}
