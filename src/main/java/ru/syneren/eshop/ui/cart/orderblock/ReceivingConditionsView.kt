/*
 * Renders the pickup receiving-conditions block of the cart order form. It fills two nested lists:
 * pickup conditions such as date and time, and receiver name, phone and email fields. It also runs
 * a "received by another person" checkbox. User actions never change state directly: they go back
 * through the constructor callbacks, and the view reflects the new OrderBlocksState only on the
 * next bind. When receiving data is incomplete, a grey checkbox label and a visible overlay divert
 * clicks to the disabled-field callback.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.PickupConditions
import ru.syneren.eshop.ui.checkout.contacts.ContactsAdapter
import ru.syneren.eshop.ui.checkout.contacts.ContactsFieldValidator
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.TitledBlockViewHolder
import ru.syneren.eshop.ui.delivery.options.ConditionsAdapter
import ru.syneren.eshop.ui.delivery.options.ConditionsDiffCallback
import ru.syneren.eshop.ui.setMarkdown

class ReceivingConditionsView(
    dependencies: BlockDependencies,
    onSelectPickupDateClick: () -> Unit,
    onSelectPickupTimeClick: () -> Unit,
    onReceiverNameChange: (String) -> Unit,
    onReceiverPhoneChange: (String) -> Unit,
    onReceiverEmailChange: (String) -> Unit,
    onValidatableFieldUsed: (KProperty<*>) -> Unit,
    onDisabledFieldClick: (Int, List<KProperty0<*>>) -> Unit,
    onPickupReceivingByAnotherPersonCheckedChange: (Boolean) -> Unit
) : TitledBlockViewHolder<PickupConditions>(
    R.layout.shopping_cart_order_creation_block_conditions,
    dependencies
) {

    /**
     * Internal so DisabledFieldClickListener can call it through its owner reference.
     */
    internal val disabledFieldClick = onDisabledFieldClick
    private val anotherPersonCheckedChange = onPickupReceivingByAnotherPersonCheckedChange
    // called by CheckedChangeListener2
    internal fun onAnotherPersonCheckedChange(isChecked: Boolean) = anotherPersonCheckedChange(isChecked)
    private val pickupType = DeliveryType.PICKUP
    /**
     * The diff callback and the adapter share dependencies.stateHolder and the PICKUP type, so
     * both judge item changes against the same state.
     */
    private val itemsAdapter = ConditionsAdapter(
        callback = ConditionsDiffCallback(pickupType, dependencies.stateHolder),
        stateHolder = dependencies.stateHolder,
        receivingType = pickupType,
        onSelectDateClick = onSelectPickupDateClick,
        onSelectTimeClick = onSelectPickupTimeClick,
        onDisabledFieldClick = onDisabledFieldClick
    )

    /**
     * The validator and the adapter get the same three receiver property references; if one set
     * changes, the other must change with it.
     */
    private val additionalFieldsAdapter = ContactsAdapter(
        stateHolder = dependencies.stateHolder,
        callback = ContactsFieldValidator(
            stateHolder = dependencies.stateHolder,
            nameField = OrderBlocksState::receiverName,
            phoneField = OrderBlocksState::receiverPhone,
            emailField = OrderBlocksState::receiverEmail
        ),
        nameField = OrderBlocksState::receiverName,
        phoneField = OrderBlocksState::receiverPhone,
        emailField = OrderBlocksState::receiverEmail,
        onUserNameChange = onReceiverNameChange,
        onUserPhoneChange = onReceiverPhoneChange,
        onUserEmailChange = onReceiverEmailChange,
        onValidatableFieldUsed = onValidatableFieldUsed
    )

    init {
        // The same RecyclerView is looked up twice; the first lookup attaches the adapter and the
        // second configures its animator.
        itemView.findViewById<RecyclerView>(ViewIds.itemsView).adapter = itemsAdapter
        (itemView.findViewById<RecyclerView>(ViewIds.itemsView).itemAnimator as SimpleItemAnimator)
            .supportsChangeAnimations = false
        // The receiver fields list is attached here once and refilled on each bind through
        // submitList.
        itemView.findViewById<RecyclerView>(ViewIds.additionalFields).adapter =
            additionalFieldsAdapter
    }

    /**
     * super.bind runs first, then the conditions list is refreshed. The whole "another person"
     * section is touched only when block.details is non-null.
     */
    override fun bind(block: PickupConditions, state: OrderBlocksState) {
        super.bind(block, state)
        itemsAdapter.bindConditions(block, state)

        block.details?.also { details ->
            val isDeliveryReceivingDataComplete = state.isReceivingDataComplete(pickupType)
            itemView.findViewById<AppCompatCheckBox>(ViewIds.receivingByAnotherPersonCheck)
                .apply {
                    text = details.text
                    isChecked = state.isPickupReceivingByAnotherPerson
                    // Complete data gives a black label. Incomplete data gives the inactive colour
                    // from resources.
                    setTextColor(
                        if (isDeliveryReceivingDataComplete) Color.parseColor("#000000")
                        else ContextCompat.getColor(
                            context,
                            R.color.shoppingCart_orderBlockInactive
                        )
                    )
                    // A new listener replaces the old one on each bind. A toggle only calls the
                    // callback; the description and fields keep their visibility until the next
                    // bind.
                    setOnCheckedChangeListener { _, isChecked ->
                        anotherPersonCheckedChange.invoke(isChecked)
                    }
                }

            itemView.findViewById<View>(ViewIds.overlay).apply {
                // When data is incomplete, the overlay is shown so taps land on it and reach the
                // disabled-field callback instead of the checkbox.
                visibility = if (!isDeliveryReceivingDataComplete) View.VISIBLE else View.GONE
                setOnClickListener(DisabledFieldClickListener(this@ReceivingConditionsView, block, state))
            }
            itemView.findViewById<TextView>(ViewIds.checkedDescription).apply {
                // The description and the receiver fields both follow
                // isPickupReceivingByAnotherPerson, so they appear and disappear together.
                visibility =
                    if (state.isPickupReceivingByAnotherPerson) View.VISIBLE else View.GONE
                setMarkdown(details.checkedDescription)
            }
            itemView.findViewById<RecyclerView>(ViewIds.additionalFields).apply {
                visibility = if (state.isPickupReceivingByAnotherPerson) View.VISIBLE else View.GONE
            }
            // toList hands the adapter a new list instance on every bind.
            additionalFieldsAdapter.submitList(details.fields.toList())
        }

        // This runs for every bind and hides the whole section when there are no details.
        itemView.findViewById<LinearLayout>(ViewIds.receivingByAnotherPersonLayout).apply {
            visibility = if (block.details != null) View.VISIBLE else View.GONE
        }
    }
}
