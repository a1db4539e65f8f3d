/*
 * Binds the email row. It shows the placeholder as a hint and writes the state's email into the
 * edit field. It shows an error when the state marks the field invalid. Typed text and loss of
 * focus are then reported back through the callbacks.
 */
package ru.syneren.eshop.ui.shoppingcart.ordercreation.contacts.views

import android.text.Editable
import android.text.TextWatcher
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty1
import kotlinx.android.synthetic.main.shopping_cart_order_creation_block_contacts_item_email.*
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.delivery.FormField
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.ui.checkout.orderform.util.setErrorShown
import ru.syneren.eshop.ui.utils.text.EditTextUtils

class EmailFieldViewHolder(
	dependencies: ContactsViewDependencies,
	private val emailField: KProperty1<OrderBlocksState, String>,
	private val onUserEmailChange: (email: String) -> Unit,
	private val onValidatableFieldUsed: (KProperty<*>) -> Unit
) : ContactsFieldViewHolder(R.layout.shopping_cart_order_creation_block_contacts_item_email, dependencies) {

	private var emailWatcher: TextWatcher? = null

	override fun bind(item: FormField, state: OrderBlocksState) {
		super.bind(item, state)

		emailLayout.hint = item.placeholder
		// The previous bind's watcher is detached before the text is set, so writing the state
		// value does not echo back through onUserEmailChange.
		emailWatcher?.let { emailEdit.removeTextChangedListener(it) }
		EditTextUtils.updateText(emailEdit, emailField.get(state))
		emailLayout.setErrorShown(!state.isFieldValid(emailField))

		val watcher = object : TextWatcher {
			override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

			override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

			override fun afterTextChanged(s: Editable?) {
				onUserEmailChange(s.toString())
			}
		}
		// Kept so the next bind can remove exactly this instance; a fresh watcher is made on each
		// bind.
		emailWatcher = watcher
		emailEdit.addTextChangedListener(watcher)
		// Replaces any earlier focus listener; leaving the field marks it used for validation.
		emailEdit.setOnFocusChangeListener { _, hasFocus ->
			if (!hasFocus) {
				onValidatableFieldUsed(emailField)
			}
		}
	}
}
