/*
 * Shows the checkout order form as a RecyclerView list of blocks, with one view holder class for
 * each block class. setItems stores the list and submits it, ListAdapter diffs it with the
 * CheckoutItemValidator passed in, and resubmitItems pushes the stored blocks again.
 * getItemViewType turns each block into a number from 0 to 11. onCreateViewHolder builds the
 * holder for that number and hands it the lambdas it needs, and onBindViewHolder casts the holder
 * back and binds the block with the state in statesHolder. These three methods must agree on the
 * numbers, which also serve as item ids.
 */
package ru.syneren.eshop.ui.checkout.orderform

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import kotlin.reflect.KProperty
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.delivery.AdditionalInfo
import ru.syneren.eshop.checkout.delivery.CashBackBlock
import ru.syneren.eshop.checkout.delivery.ContactsBlock
import ru.syneren.eshop.checkout.delivery.CourierDeliveryAddress
import ru.syneren.eshop.checkout.delivery.DeliveryConditions
import ru.syneren.eshop.checkout.delivery.EmptyBlock
import ru.syneren.eshop.checkout.delivery.EmptyPrompt
import ru.syneren.eshop.checkout.delivery.LicenceAgreement
import ru.syneren.eshop.checkout.delivery.OrderCreationBlock
import ru.syneren.eshop.checkout.delivery.OrderCreationBlock2
import ru.syneren.eshop.checkout.delivery.PickupAddress
import ru.syneren.eshop.checkout.delivery.PickupConditions
import ru.syneren.eshop.checkout.delivery.Prompt
import ru.syneren.eshop.checkout.delivery.ReceivingTypesBlock
import ru.syneren.eshop.ui.cart.orderblock.AdditionalInfoBlockView
import ru.syneren.eshop.ui.cart.orderblock.CashBackBlockView
import ru.syneren.eshop.ui.cart.orderblock.ConditionsBlockView
import ru.syneren.eshop.ui.cart.orderblock.CourierDeliveryAddressBlock
import ru.syneren.eshop.ui.cart.orderblock.DividerBlockView
import ru.syneren.eshop.ui.cart.orderblock.LicenceAgreementBlock
import ru.syneren.eshop.ui.cart.orderblock.OrderButtonBlock
import ru.syneren.eshop.ui.cart.orderblock.PickupAddressBlock
import ru.syneren.eshop.ui.cart.orderblock.PromptBlockView
import ru.syneren.eshop.ui.cart.orderblock.ReceivingConditionsView
import ru.syneren.eshop.ui.cart.orderblock.ReceivingTypesBlockView
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockViewHolder
import ru.syneren.eshop.ui.checkout.orderform.state.PickupStatesHolder
import ru.syneren.eshop.ui.utils.extensions.exhaustive

/**
 * The lambdas are only handed on to the holders built in onCreateViewHolder; the adapter calls
 * none of them itself. callback is the ListAdapter diff callback and also reaches every holder
 * through BlockDependencies.
 */
class OrderFormAdapter(
	private val onReceivingTypeSelect: (deliveryType: DeliveryType) -> Unit,
	private val onSelectDeliveryCityClick: () -> Unit,
	private val onSelectPickupCityClick: () -> Unit,
	private val onDeliveryAddressChange: (street: String) -> Unit,
	private val onApartmentChange: (apartment: String) -> Unit,
	private val onIntercomNumberChange: (intercomNumber: String) -> Unit,
	private val onEntranceChange: (entrance: String) -> Unit,
	private val onFloorChange: (floor: String) -> Unit,
	private val onSelectPickupShopClick: () -> Unit,
	private val onSelectDeliveryDateClick: () -> Unit,
	private val onSelectDeliveryTimeClick: () -> Unit,
	private val onDeliveryReceivingByAnotherPersonCheckedChange: (byAnotherPerson: Boolean) -> Unit,
	private val onSelectPickupDateClick: () -> Unit,
	private val onSelectPickupTimeClick: () -> Unit,
	private val onPickupReceivingByAnotherPersonCheckedChange: (byAnotherPerson: Boolean) -> Unit,

	private val onDisabledFieldClick: (myErrorMessage: Int, requiredFields: List<KProperty<*>>) -> Unit,
	private val onUserNameChange: (userName: String) -> Unit,
	private val onUserPhoneChange: (userPhone: String) -> Unit,
	private val onUserEmailChange: (userEmail: String) -> Unit,
	private val onReceiverNameChange: (receiverName: String) -> Unit,
	private val onReceiverPhoneChange: (receiverPhone: String) -> Unit,
	private val onReceiverEmailChange: (receiverEmail: String) -> Unit,
	private val onCommentChange: (comment: String) -> Unit,
	private val onOrderClick: () -> Unit,
  	private val onValidatableFieldUsed: (field: KProperty<*>) -> Unit,

	private val statesHolder: PickupStatesHolder,
	private val callback: CheckoutItemValidator
) : ListAdapter<OrderCreationBlock2, BlockViewHolder<*>>(callback) {

	// Stable ids must be switched on before the adapter has an observer, that is, before it is set
	// on a RecyclerView, or RecyclerView throws; getItemId supplies the ids.
	init {
		setHasStableIds(true)
	}

	// The last list given to setItems, kept for resubmitItems; it is null until the first
	// setItems.
	private var items: List<OrderCreationBlock>? = null

	override fun onBindViewHolder(holder: BlockViewHolder<*>, position: Int) {
		// State is read at bind time, so statesHolder must hold a state before any block is bound,
		// or the !! throws a NullPointerException.
		val state = statesHolder.state!!
		// The cast holds only because getItemViewType and onCreateViewHolder map each block class
		// to this same holder class; if their numbers drift apart, it throws ClassCastException.
		when(val item = getItem(position)) {
			is Prompt -> (holder as PromptBlockView).bind(item, state)
			is CashBackBlock -> (holder as CashBackBlockView).bind(item, state)
			is LicenceAgreement -> (holder as LicenceAgreementBlock).bind(item, state)
			is ContactsBlock -> (holder as ru.syneren.eshop.ui.cart.orderblock.ContactsBlock).bind(item, state)
			is ReceivingTypesBlock -> (holder as ReceivingTypesBlockView).bind(item, state)
			is AdditionalInfo -> (holder as AdditionalInfoBlockView).bind(item, state)
			is CourierDeliveryAddress -> (holder as CourierDeliveryAddressBlock).bind(item, state)
			is DeliveryConditions -> (holder as ConditionsBlockView).bind(item, state)
			is PickupConditions -> (holder as ReceivingConditionsView).bind(item, state)
			is PickupAddress -> (holder as PickupAddressBlock).bind(item, state)
			is EmptyBlock -> (holder as DividerBlockView).bind(item, state)
			is EmptyPrompt -> (holder as OrderButtonBlock).bind(item, state)
			// OrderCreationBlock is not sealed: no other blocks are made
			else -> throw IllegalArgumentException("No view for $item")
		}.exhaustive
	}

	// toList makes a new list instance because ListAdapter ignores a submit of the very list it
	// already holds, so the diff runs again over the same blocks. Before any setItems, this
	// submits null, which empties the list.
	fun resubmitItems() {
		submitList(items?.toList())
	}

	fun setItems(list: List<OrderCreationBlock>) {
		this.items = list
		submitList(list)
	}

	override fun onCreateViewHolder(parentView: ViewGroup, viewType: Int): BlockViewHolder<*> {
		// One BlockDependencies is made for each created holder, carrying the parent view, the
		// states holder and the validator.
		val deps = BlockDependencies(parentView, statesHolder, callback)
		// View type numbers are the ones returned by getItemViewType
		return when (viewType) {
			0 -> ReceivingTypesBlockView(deps, onReceivingTypeSelect)
			1 -> LicenceAgreementBlock(deps)
			2 -> PromptBlockView(deps)
			// The name is fully qualified because this holder class shares its simple name with
			// the imported ContactsBlock block type.
			3 -> ru.syneren.eshop.ui.cart.orderblock.ContactsBlock(
				deps,
				onUserNameChange,
				onUserPhoneChange,
				onUserEmailChange,
				onValidatableFieldUsed
			)
			4 -> AdditionalInfoBlockView(deps, onCommentChange, onValidatableFieldUsed)
			5 -> CourierDeliveryAddressBlock(
				deps,
				onSelectDeliveryCityClick,
				onDeliveryAddressChange,
				onApartmentChange,
				onIntercomNumberChange,
				onEntranceChange,
				onFloorChange,
				onValidatableFieldUsed
			)
			// The pickup address block reports taps on disabled fields through
			// onDisabledFieldClick, while the courier address block gets onValidatableFieldUsed
			// instead.
			6 -> PickupAddressBlock(deps, onSelectPickupCityClick, onSelectPickupShopClick, onDisabledFieldClick)
			// For example, a DeliveryConditions block gets type 7 and this holder with the
			// delivery date and time handlers. A PickupConditions block gets 8 and the pickup
			// handlers, and both share the receiver name, phone and email handlers.
			7 -> ConditionsBlockView(
				deps,
				onSelectDeliveryDateClick,
				onSelectDeliveryTimeClick,
				onReceiverNameChange,
				onReceiverPhoneChange,
				onReceiverEmailChange,
				onValidatableFieldUsed,
				onDisabledFieldClick,
				onDeliveryReceivingByAnotherPersonCheckedChange
			)
			8 -> ReceivingConditionsView(
				deps,
				onSelectPickupDateClick,
				onSelectPickupTimeClick,
				onReceiverNameChange,
				onReceiverPhoneChange,
				onReceiverEmailChange,
				onValidatableFieldUsed,
				onDisabledFieldClick,
				onPickupReceivingByAnotherPersonCheckedChange
			)
			9 -> DividerBlockView(deps)
			10 -> OrderButtonBlock(deps, onOrderClick)
			11 -> CashBackBlockView(deps)
			else -> throw IllegalArgumentException("viewType can not be $viewType")
		}
	}

	// The id is the view type, so a block keeps its id wherever it moves; a PickupAddress always
	// has id 6, and two blocks of one class would share an id.
	override fun getItemId(position: Int): Long {
		return getItemViewType(position).toLong()
	}

	// Each number must match the branch in onCreateViewHolder that builds the holder
	// onBindViewHolder casts to; a block of any other class throws here.
	override fun getItemViewType(position: Int): Int {
		return when (getItem(position)) {
			is LicenceAgreement -> 1
			is Prompt -> 2
			is CashBackBlock -> 11
			is ContactsBlock -> 3
			is ReceivingTypesBlock -> 0
			is AdditionalInfo -> 4
			is CourierDeliveryAddress -> 5
			is PickupAddress -> 6
			is DeliveryConditions -> 7
			is PickupConditions -> 8
			is EmptyBlock -> 9
			is EmptyPrompt -> 10
			else -> throw IllegalArgumentException("No view type for position $position")
		}
	}

	companion object
}
