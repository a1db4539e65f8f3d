/*
 * Binds the name row. It shows the placeholder as a hint and writes the state's name into the edit
 * field. It shows an error when the state marks the field invalid. Edits and loss of focus are
 * then reported through the callbacks.
 */
package ru.syneren.eshop.ui.shoppingcart.ordercreation.contacts.views

import android.text.Editable
import android.text.TextWatcher
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlinx.android.synthetic.main.shopping_cart_order_creation_block_contacts_item_name.*
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.delivery.FormField
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.ui.checkout.orderform.util.setErrorShown
import ru.syneren.eshop.ui.utils.text.EditTextUtils

class NameFieldViewHolder(
	dependencies: ContactsViewDependencies,
	private val nameField: KProperty1<OrderBlocksState, String>,
	private val onUserNameChange: (name: String) -> Unit,
	private val onValidatableFieldUsed: (KProperty<*>) -> Unit
) : ContactsFieldViewHolder(R.layout.shopping_cart_order_creation_block_contacts_item_name, dependencies) {

	/**
	 * One watcher for the holder's lifetime, passing the full text after each edit to
	 * onUserNameChange.
	 */
	private val nameWatcher = object : TextWatcher {
		override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

		override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

		override fun afterTextChanged(s: Editable?) {
			onUserNameChange(s.toString())
		}
	}

	override fun bind(item: FormField, state: OrderBlocksState) {
		super.bind(item, state)

		nameLayout.hint = item.placeholder
		EditTextUtils.updateText(nameEdit, nameField.get(state))
		nameLayout.setErrorShown(!state.isFieldValid(nameField))

		// Removing before adding keeps this one watcher attached once across rebinds; the EditText
		// would otherwise hold it twice and report each edit twice.
		nameEdit.removeTextChangedListener(nameWatcher)
		nameEdit.addTextChangedListener(nameWatcher)
		// Replaces any earlier focus listener; leaving the field marks it used for validation.
		nameEdit.setOnFocusChangeListener { _, hasFocus ->
			if (!hasFocus) {
				onValidatableFieldUsed(nameField)
			}
		}
	}
}
