/*
 * Renders the courier delivery conditions block of the order form. A conditions list and a list of
 * receiver contact fields share the dependencies' state holder. bind feeds the block to the
 * conditions adapter first. When the block has details, it configures the "received by another
 * person" checkbox, an overlay that blocks input until the receiving data is complete, and the
 * receiver fields. Those fields and their description are visible only while the checkbox state in
 * OrderBlocksState is set.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import kotlin.reflect.KProperty
import kotlin.reflect.KProperty0
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.delivery.DeliveryConditions
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.ui.setMarkdown
import ru.syneren.eshop.ui.delivery.options.ConditionsAdapter
import ru.syneren.eshop.ui.delivery.options.ConditionsDiffCallback
import ru.syneren.eshop.ui.checkout.contacts.ContactsAdapter
import ru.syneren.eshop.ui.checkout.contacts.ContactsFieldValidator
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.TitledBlockViewHolder

class ConditionsBlockView(
    dependencies: BlockDependencies,
    onSelectDeliveryDateClick: () -> Unit,
    onSelectDeliveryTimeClick: () -> Unit,
    onReceiverNameChange: (String) -> Unit,
    onReceiverPhoneChange: (String) -> Unit,
    onReceiverEmailChange: (String) -> Unit,
    onValidatableFieldUsed: (KProperty<*>) -> Unit,
    private val onDisabledFieldClick: (
        block: Int,
        fields: List<KProperty<*>>,
    ) -> Unit,
    private val onDeliveryReceivingByAnotherPersonCheckedChange: (checked: Boolean) -> Unit)
    : TitledBlockViewHolder<DeliveryConditions>(
    layoutRes = R.layout.shopping_cart_order_creation_block_conditions,
    dependencies = dependencies
) {
    /**
     * Fixed to courier delivery; readiness checks and both adapters use this value.
     */
    private val deliveryType: DeliveryType = DeliveryType.COURIER_DELIVERY

    private val itemsAdapter = ConditionsAdapter(
        callback = ConditionsDiffCallback(deliveryType, dependencies.stateHolder),
        stateHolder = dependencies.stateHolder,
        receivingType = deliveryType,
        onSelectDateClick = onSelectDeliveryDateClick,
        onSelectTimeClick = onSelectDeliveryTimeClick,
        onDisabledFieldClick = onDisabledFieldClick
    )

    /**
     * Name, phone and email are wired through the same three OrderBlocksState properties, both for
     * validation and for editing.
     */
    private val additionalFieldsAdapter = ContactsAdapter(
        dependencies.stateHolder,
        ContactsFieldValidator(dependencies.stateHolder,
            OrderBlocksState::receiverName,
            OrderBlocksState::receiverPhone,
            OrderBlocksState::receiverEmail),
        OrderBlocksState::receiverName,
        OrderBlocksState::receiverPhone,
        OrderBlocksState::receiverEmail,
        onReceiverNameChange,
        onReceiverPhoneChange,
        onReceiverEmailChange,
        onValidatableFieldUsed
    )

    /**
     * Change animations are turned off so rebinding changed rows replaces them in place without a
     * crossfade. The cast holds for RecyclerView's default animator, which is a
     * SimpleItemAnimator.
     */
    init {
        containerView.findViewById<RecyclerView>(R.id.itemsView).apply {
            adapter = itemsAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
        containerView.findViewById<RecyclerView>(R.id.additionalFields).apply {
            adapter = additionalFieldsAdapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    /**
     * The callback property is private, so this internal method lets other classes in the module
     * trigger it.
     */
    internal fun onDeliveryReceivingCheckedChange(checked: Boolean) {
        onDeliveryReceivingByAnotherPersonCheckedChange(checked)
    }

    override fun bind(block: DeliveryConditions, state: OrderBlocksState) {
        super.bind(block, state)

        itemsAdapter.bindConditions(block, state)

        if (block.details != null) {
            // Readiness decides the checkbox text colour and whether the blocking overlay is
            // shown.
            val blockIsReady = state.isReceivingDataComplete(deliveryType)
            containerView.findViewById<AppCompatCheckBox>(R.id.receivingByAnotherPersonCheck).apply {
                text = block.details!!.text
            }.isChecked = state.isDeliveryReceivingByAnotherPerson

            containerView.findViewById<AppCompatCheckBox>(R.id.receivingByAnotherPersonCheck)
                .setTextColor(
                if (blockIsReady) {
                    // Ready blocks get black text; otherwise the inactive colour resource marks
                    // the checkbox as unavailable.
                    Color.parseColor("#000000")
                } else {
                    ContextCompat.getColor(
                        containerView.findViewById<AppCompatCheckBox>(R.id.receivingByAnotherPersonCheck).context,
                        R.color.shoppingCart_orderBlockInactive
                    )
                })

            // A new listener wrapping this holder is installed on every bind.
            containerView.findViewById<AppCompatCheckBox>(R.id.receivingByAnotherPersonCheck)
                .setOnCheckedChangeListener(CheckedChangeListener(this))

            // While the receiving data is incomplete, the overlay covers the controls. A tap on it
            // reports this block's weight and the selected delivery city property as the field to
            // fill first.
            containerView.findViewById<View>(R.id.overlay).apply {
                isVisible = !blockIsReady
            }.setOnClickListener {
                onDisabledFieldClick.invoke(block.weight, listOf(state::selectedDeliveryCity))
            }

            containerView.findViewById<TextView>(R.id.checkedDescription).apply {
                isVisible = state.isDeliveryReceivingByAnotherPerson
                setMarkdown(block.details!!.checkedDescription)
            }

            containerView.findViewById<RecyclerView>(R.id.additionalFields).apply {
                isVisible = state.isDeliveryReceivingByAnotherPerson
            }

            // toList hands the adapter a separate list instance for diffing.
            additionalFieldsAdapter.submitList(block.details!!.fields.toList())
        }

        // The whole "another person" section is hidden when the block has no details, so none of
        // the setup above shows.
        containerView.findViewById<LinearLayout>(R.id.receivingByAnotherPersonLayout).apply {
            isVisible = block.details != null
        }
    }

}
