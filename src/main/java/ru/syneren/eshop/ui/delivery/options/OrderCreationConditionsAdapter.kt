/*
 * Shows the date and time rows of a conditions block as selector views and routes their clicks.
 * bindConditions records the block weight and submits the rows. Each bind reads the current state
 * from the shared holder, draws the row, then passes the item and state to the diff callback,
 * which the ListAdapter also uses. Clicks on rows whose prerequisites are unmet go to
 * onDisabledFieldClick with the weight and the prerequisite state properties.
 */
package ru.syneren.eshop.ui.delivery.options

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.syneren.eshop.checkout.DeliveryType as ReceivingType
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.OrderCreationBlock
import ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters.blocks.state.OrderCreationBlocksStateHolder
import ru.syneren.eshop.ui.shoppingCart.orderCreation.views.OrderSelectorView
import ru.syneren.eshop.ui.shoppingCart.util.format as formatDeliveryTime
import ru.syneren.eshop.ui.shoppingCart.util.format as formatOrderDate
import kotlin.reflect.KProperty0

internal class OrderCreationConditionsAdapter(
        private val callback: OrderConditionsDiffCallback,
        private val stateHolder: OrderCreationBlocksStateHolder,
        private val receivingType: ReceivingType,
        private val onSelectDateClick: () -> Unit,
        private val onSelectTimeClick: () -> Unit,
        private val onDisabledFieldClick: (blockWeight: Int, List<KProperty0<*>>) -> Unit
) : ListAdapter<Item, OrderCreationConditionsAdapter.ViewHolder>(callback) {

    /**
     * The click lambdas read this when clicked, so they report the weight from the latest
     * bindConditions call.
     */
    private var blockWeight : Int = 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        // A null state in the holder throws here.
        val state = stateHolder.state!!
        holder.bindItem(item, state)
        callback.putState(item, state)
    }

    /**
     * Every row is the same full-width, wrap-height selector view, so viewType is ignored.
     */
    override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): ViewHolder {
        val orderSelectorView = OrderSelectorView(parentView.context)
        orderSelectorView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        return ViewHolder(orderSelectorView)
    }

    fun bindConditions(block: OrderCreationBlock.Titled.Conditions, state: OrderBlocksState) {
        blockWeight = block.weight
        // Example: a block with both fields but no date selected submits only the date row. After
        // a date is chosen and the block is bound again, the time row follows it.
        submitList(listOf(
                DateItem(block.dateField).takeIf { it.field != null },
                TimeItem(block.timeField).takeIf { it.field != null && state.isDateSelected(receivingType) }
        ).filterNotNull())
    }

    internal inner class ViewHolder(override val containerView: OrderSelectorView) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bindItem(item : Item, state: OrderBlocksState) {
            
            // bindConditions only keeps items with a non-null field, so this assertion holds for
            // submitted rows.
            val field = item.field!!

            containerView.apply {
                setPlaceholder(field.placeholder)
                // State properties that have to be filled in before the item can be selected
                val pendingFields: List<KProperty0<*>>? = when (receivingType) {
                    ReceivingType.COURIER_DELIVERY -> listOf(state::selectedDeliveryCity)
                    ReceivingType.PICKUP -> listOf(state::selectedPickupCity, state::selectedPickupShop)
                    ReceivingType.UNDEFINED -> null
                }

                when (item) {
                    is DateItem -> {
                        // Captured at bind time, so the click listener keeps this value until the
                        // row is bound again.
                        val isDateSelectableRequirementsSatisfied = state.isReceivingDataComplete(receivingType)
                        setError(!state.isDateValid(receivingType))
                        setCanSelect(isDateSelectableRequirementsSatisfied)
                        containerView.setText(state.getDateForType(receivingType)?.let {
                            it.formatOrderDate(containerView.context)
                        })

                        setOnClickListener {
                            if (isDateSelectableRequirementsSatisfied) {
                                onSelectDateClick()
                            } else {
                                pendingFields?.let {
                                    onDisabledFieldClick(blockWeight, it)
                                }
                            }
                        }
                    }
                    is TimeItem -> {

                        // When no date is chosen, a click on the time row still reports the city
                        // and shop properties from pendingFields.
                        val isTimeSelectableRequirementsSatisfied = state.isDateSelected(receivingType)

                        setError(!state.isTimeValid(receivingType))
                        setCanSelect(isTimeSelectableRequirementsSatisfied)
                        containerView.setText(
                                state.getTimeForType(receivingType)?.formatDeliveryTime())

                        setOnClickListener {
                            if (isTimeSelectableRequirementsSatisfied) {
                                onSelectTimeClick()
                            } else {
                                pendingFields?.let {
                                    onDisabledFieldClick(blockWeight, it)
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/** The name the order form's condition blocks use. */
internal typealias ConditionsAdapter = OrderCreationConditionsAdapter
