/*
 * Shows the contacts block as a RecyclerView of fields fed by ContactsAdapter, which gets the
 * state holder, a ContactsFieldValidator and the callbacks for name, phone and e-mail edits. The
 * adapter is built once per holder and attached in init, and each bind only pushes the block's
 * current field list into it.
 */
package ru.syneren.eshop.ui.cart.orderblock

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.reflect.KProperty0
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.delivery.ContactsBlock as Contacts
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.ui.checkout.contacts.ContactsAdapter
import ru.syneren.eshop.ui.checkout.contacts.ContactsFieldValidator
import ru.syneren.eshop.ui.checkout.orderform.UserNameProperty
import ru.syneren.eshop.ui.checkout.orderform.UserPhoneProperty
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.TitledBlockViewHolder

class ContactsBlock(
    dependencies: BlockDependencies,
    onUserNameChange: (String) -> Unit,
    onUserPhoneChange: (String) -> Unit,
    onUserEmailChange: (String) -> Unit,
    onValidatableFieldUsed: (kotlin.reflect.KProperty<*>) -> Unit
) : TitledBlockViewHolder<Contacts>(
    R.layout.shopping_cart_order_creation_block_contacts,
    dependencies
) {

    /**
     * The validator gets UserNameProperty, UserPhoneProperty and UserEmailProperty, while the
     * adapter gets the UserNameProperty2, UserPhoneProperty2 and UserEmailValueProperty objects
     * for its own field references.
     */
    private val adapter = ContactsAdapter(
        stateHolder = dependencies.stateHolder,
        callback = ContactsFieldValidator(
            stateHolder = dependencies.stateHolder,
            nameField = UserNameProperty,
            phoneField = UserPhoneProperty,
            emailField = UserEmailProperty
        ),
        nameField = UserNameProperty2,
        phoneField = UserPhoneProperty2,
        emailField = UserEmailValueProperty,
        onUserNameChange = onUserNameChange,
        onUserPhoneChange = onUserPhoneChange,
        onUserEmailChange = onUserEmailChange,
        onValidatableFieldUsed = onValidatableFieldUsed
    )

    init {
        // Change animations are turned off so rebinding a field skips the item cross-fade; the
        // cast requires the RecyclerView's animator to be a SimpleItemAnimator.
        itemView.findViewById<RecyclerView>(ViewIds.contactsView).adapter = adapter
        (itemView.findViewById<RecyclerView>(ViewIds.contactsView).itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(
            false
        )
    }

    override fun bind(block: Contacts, state: OrderBlocksState) {
        super.bind(block, state)

        // toList() hands the adapter a new list instance on each bind instead of block.fields
        // itself.
        adapter.submitList(
            block.fields.toList()
        )
    }
}
