/*
 * Supplies the list diff for the contact rows: rows are keyed by field type, and whether a row
 * changed is judged on the OrderBlocksState property for that type.
 */
package ru.syneren.eshop.ui.checkout.contacts

import kotlin.reflect.KProperty1
import ru.syneren.eshop.checkout.delivery.ContactFieldType
import ru.syneren.eshop.checkout.delivery.FormField
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.ui.checkout.orderform.state.PickupStateAdapter
import ru.syneren.eshop.ui.checkout.orderform.state.PickupStatesHolder

class ContactsFieldValidator(
	stateHolder: PickupStatesHolder,
	private val nameField: KProperty1<OrderBlocksState, String>,
	private val phoneField: KProperty1<OrderBlocksState, String>,
	private val emailField: KProperty1<OrderBlocksState, String>
) : PickupStateAdapter<FormField, ContactFieldType>(stateHolder) {

	override fun getKey(item: FormField): ContactFieldType {
		return item.type
	}

	override fun isChanged(item: FormField, state: OrderBlocksState?, newState: OrderBlocksState): Boolean {
		val property = when (item.type) {
			ContactFieldType.NAME -> nameField
			ContactFieldType.PHONE -> phoneField
			ContactFieldType.EMAIL -> emailField
		}
		// Both inherited checks must report a change for the row to count as changed; the second
		// runs only when the first returns true, and the nullable state is passed through as is.
		return hasChangedBy(state, newState, property) && hasChangedProperties(state, newState, property)
	}
}
