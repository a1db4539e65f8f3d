package ru.syneren.eshop.ui.cart.orderblock

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.reflect.KProperty0
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.entity.shoppingCart.delivery.Contacts
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.ui.checkout.contacts.ContactsAdapter
import ru.syneren.eshop.ui.checkout.contacts.ContactsFieldValidator
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.TitledBlockViewHolder

class ContactsBlock(
    dependencies: BlockDependencies,
    onUserNameChange: (String) -> Unit,
    onUserPhoneChange: (String) -> Unit,
    onUserEmailChange: (String) -> Unit,
    onValidatableFieldUsed: (KProperty0<*>) -> Unit
) : TitledBlockViewHolder<Contacts>(
    R.layout.shopping_cart_order_creation_block_contacts,
    dependencies
) {

    private val adapter = ContactsAdapter(
        stateHolder = dependencies.stateHolder,
        fieldValidator = ContactsFieldValidator(
            stateHolder = dependencies.stateHolder,
            userNameProperty = UserNameProperty,
            userPhoneProperty = UserPhoneProperty,
            userEmailProperty = UserEmailProperty
        ),
        userNameProperty = UserNameProperty2,
        userPhoneProperty = UserPhoneProperty2,
        userEmailProperty = UserEmailValueProperty,
        onUserNameChange = onUserNameChange,
        onUserPhoneChange = onUserPhoneChange,
        onUserEmailChange = onUserEmailChange,
        onValidatableFieldUsed = onValidatableFieldUsed
    )

    init {
        itemView.findViewById<RecyclerView>(ViewIds.contactsView).adapter = adapter
        (itemView.findViewById<RecyclerView>(ViewIds.contactsView).itemAnimator as SimpleItemAnimator).setSupportsChangeAnimations(
            false
        )
    }

    override fun bind(block: Contacts, state: OrderBlocksState) {
        super.bind(block, state)

        adapter.setItems(
            block.fields.toList()
        )
    }
}
