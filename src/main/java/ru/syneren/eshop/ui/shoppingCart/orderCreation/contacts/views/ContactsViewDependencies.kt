/*
 * Bundles the parent view for inflation with the shared validator for each holder.
 */
package ru.syneren.eshop.ui.shoppingcart.ordercreation.contacts.views

import android.view.ViewGroup
import ru.syneren.eshop.ui.checkout.contacts.ContactsFieldValidator

class ContactsViewDependencies(
	val parentView: ViewGroup,
	val callback: ContactsFieldValidator
)
