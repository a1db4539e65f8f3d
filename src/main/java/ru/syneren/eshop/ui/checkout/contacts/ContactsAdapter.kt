/*
 * Shows the checkout contact form as a list of name, phone and email rows. Each FormField's type
 * picks both its view type and its stable ID. Each holder is built with the OrderBlocksState
 * property it reads and the callback it reports edits to. One ContactsFieldValidator serves as the
 * list's diff callback and also reaches every holder.
 */
package ru.syneren.eshop.ui.checkout.contacts

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.ContactFieldType
import ru.syneren.eshop.checkout.delivery.FormField
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.ui.checkout.orderform.state.PickupStatesHolder
import ru.syneren.eshop.ui.shoppingcart.ordercreation.contacts.views.ContactsFieldViewHolder
import ru.syneren.eshop.ui.shoppingcart.ordercreation.contacts.views.ContactsViewDependencies
import ru.syneren.eshop.ui.shoppingcart.ordercreation.contacts.views.EmailFieldViewHolder
import ru.syneren.eshop.ui.shoppingcart.ordercreation.contacts.views.NameFieldViewHolder
import ru.syneren.eshop.ui.shoppingcart.ordercreation.contacts.views.PhoneFieldViewHolder

class ContactsAdapter(
	private val stateHolder: PickupStatesHolder,
	private val callback: ContactsFieldValidator,
	private val nameField: KProperty1<OrderBlocksState, String>,
	private val phoneField: KProperty1<OrderBlocksState, String>,
	private val emailField: KProperty1<OrderBlocksState, String>,
	private val onUserNameChange: (name: String) -> Unit,
	private val onUserPhoneChange: (phone: String) -> Unit,
	private val onUserEmailChange: (email: String) -> Unit,
	private val onValidatableFieldUsed: (KProperty<*>) -> Unit
) : ListAdapter<FormField, ContactsFieldViewHolder>(callback) {

	init {
		// Stable IDs come from getItemId, which returns the view type, so each field type should
		// occur at most once in the list; two rows of one type would share an ID.
		setHasStableIds(true)
	}

	override fun onBindViewHolder(holder: ContactsFieldViewHolder, position: Int) {
		val item = getItem(position)
		// The !! throws if the holder has no state yet, so items must only be submitted after the
		// state is set.
		val state = stateHolder.state!!
		holder.bind(item, state)
	}

	override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): ContactsFieldViewHolder {
		val dependencies =
			ContactsViewDependencies(parentView, callback)

		// Maps the codes produced by getItemViewType to holders; any other code throws.
		return when (viewType) {
			NAME -> {
				NameFieldViewHolder(dependencies, nameField, onUserNameChange, onValidatableFieldUsed)
			}
			PHONE -> {
				PhoneFieldViewHolder(dependencies, phoneField, onUserPhoneChange, onValidatableFieldUsed)
			}
			EMAIL -> {
				EmailFieldViewHolder(dependencies, emailField, onUserEmailChange, onValidatableFieldUsed)
			}
			else -> throw IllegalArgumentException("viewType can not be $viewType")
		}
	}

	override fun getItemId(position: Int): Long {
		// Example: in the list [NAME, EMAIL], position 1 has type EMAIL, which gives view type 2
		// and so ID 2.
		return getItemViewType(position).toLong()
	}

	override fun getItemViewType(position: Int): Int {
		val item = getItem(position)
		// This when lists every ContactFieldType with no else, so a new type must be mapped here
		// and in onCreateViewHolder.
		return when (item.type) {
			ContactFieldType.NAME -> NAME
			ContactFieldType.PHONE -> PHONE
			ContactFieldType.EMAIL -> EMAIL
		}
	}

	companion object {
		private const val NAME = 0
		private const val PHONE = 1
		private const val EMAIL = 2
	}
}
