/*
 * Gives the time selector dialog its layout, its list view and a title chosen by delivery type.
 * Listing and selection come from the generic selector base, and times are diffed by plain
 * equality.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty0
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.checkout.ReceivingTime
import ru.syneren.eshop.cityselection.GenericSelectionPresenter
import ru.syneren.eshop.ui.ItemDiffCallback
import ru.syneren.eshop.ui.shoppingCart.util.format

/** The dialog that selects the receiving time of the chosen date (courier delivery or pickup). */
class TimesDialogComponent(
    presenterProperty: KProperty0<GenericSelectionPresenter<ReceivingTime>>,
    private val receivingType: DeliveryType,
) : GenericOrderSelectorDialogComponent<ReceivingTime>(
    presenterProperty,
    { time -> time.format() },
    ItemDiffCallback<ReceivingTime> { a, b -> a == b },
) {

    override fun getLayoutRes(): Int =
        R.layout.shopping_cart_order_creation_receiving_times_dialog

    override val itemsView: RecyclerView
        get() = containerView!!.findViewById<RecyclerView>(ViewIds.timesView)!!

    // Runs the base setup first and then sets the title; the view must already be inflated,
    // because containerView is dereferenced with !!.
    override fun initView() {
        super.initView()
        containerView!!.findViewById<TextView>(ViewIds.titleView).setText(
            when (receivingType) {
                DeliveryType.PICKUP -> R.string.shoppingCart_orderCreationSelectTimeTitle_pickup
                DeliveryType.COURIER_DELIVERY -> R.string.shoppingCart_orderCreationSelectTimeTitle_courierDelivery
                // UNDEFINED falls back to the courier delivery title. The when is an expression
                // with no else, so a new DeliveryType value must be handled here before this
                // compiles.
                DeliveryType.UNDEFINED -> R.string.shoppingCart_orderCreationSelectTimeTitle_courierDelivery
            }
        )
    }
}
