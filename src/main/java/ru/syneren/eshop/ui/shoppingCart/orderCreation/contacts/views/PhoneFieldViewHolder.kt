/*
 * Binds the phone row. It shows the placeholder as a hint and writes the state's phone into the
 * edit field. It shows an error when the state marks the field invalid. Typed text and loss of
 * focus are then reported back through the callbacks.
 */
package ru.syneren.eshop.ui.shoppingcart.ordercreation.contacts.views

import android.text.Editable
import android.text.TextWatcher
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlinx.android.synthetic.main.shopping_cart_order_creation_block_contacts_item_phone.*
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.delivery.FormField
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.ui.checkout.orderform.util.setErrorShown
import ru.syneren.eshop.ui.utils.text.EditTextUtils

class PhoneFieldViewHolder(
	dependencies: ContactsViewDependencies,
	private val phoneField: KProperty1<OrderBlocksState, String>,
	private val onUserPhoneChange: (phone: String) -> Unit,
	private val onValidatableFieldUsed: (KProperty<*>) -> Unit
) : ContactsFieldViewHolder(R.layout.shopping_cart_order_creation_block_contacts_item_phone, dependencies) {

	private var phoneWatcher: TextWatcher? = null

	override fun bind(item: FormField, state: OrderBlocksState) {
		super.bind(item, state)

		phoneLayout.hint = item.placeholder
		// The previous bind's watcher is detached before the text is set, so writing the state
		// value does not echo back through onUserPhoneChange.
		phoneWatcher?.let { phoneEdit.removeTextChangedListener(it) }
		EditTextUtils.updateText(phoneEdit, phoneField.get(state))
		phoneLayout.setErrorShown(!state.isFieldValid(phoneField))

		val watcher = object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(s: Editable?) {
				onUserPhoneChange(s.toString())
			}
		}
		phoneEdit.addTextChangedListener(watcher)
		// Stored so the next bind can remove exactly this instance; a fresh watcher is made on
		// each bind.
		phoneWatcher = watcher
		// Replaces any earlier focus listener; leaving the field marks it used for validation.
		phoneEdit.setOnFocusChangeListener { _, hasFocus ->
			if (!hasFocus) {
				onValidatableFieldUsed(phoneField)
			}
		}
	}
}
