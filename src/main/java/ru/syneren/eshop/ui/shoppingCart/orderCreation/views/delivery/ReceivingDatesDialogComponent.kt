/*
 * Shows a dialog for picking a receiving date, built on the generic selection presenter. Each
 * ReceivingDate is labelled with the format extension using the given context. Two dates count as
 * the same item only when they are equal. The dialog title depends on the delivery type.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty0
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.DeliveryType
import ru.syneren.eshop.receivingtime.ReceivingDate
import ru.syneren.eshop.cityselection.GenericSelectionPresenter
import ru.syneren.eshop.ui.ItemDiffCallback
import ru.syneren.eshop.ui.shoppingCart.util.format

/**
 * The context is kept only inside the label lambda, which formats each date when the adapter binds
 * it.
 */
class ReceivingDatesDialogComponent(
    presenterProperty: KProperty0<GenericSelectionPresenter<ReceivingDate>>,
    private val receivingType: DeliveryType,
    context: Context,
) : GenericOrderSelectorDialogComponent<ReceivingDate>(
    presenterProperty,
    { date -> date.format(context) },
    ItemDiffCallback<ReceivingDate> { a, b -> a == b },
) {

    override fun getLayoutRes(): Int =
        R.layout.shopping_cart_order_creation_receiving_dates_dialog

    override val itemsView: RecyclerView
        get() = containerView!!.findViewById<RecyclerView>(ViewIds.datesView)!!

    override fun initView() {
        // Super runs first so the list and dialog manager exist before the title is set.
        super.initView()
        // PICKUP gets its own title; COURIER_DELIVERY and UNDEFINED share the courier delivery
        // title.
        containerView!!.findViewById<TextView>(ViewIds.titleView).setText(
            when (receivingType) {
                DeliveryType.PICKUP -> R.string.shoppingCart_orderCreationSelectDateTitle_pickup
                DeliveryType.COURIER_DELIVERY -> R.string.shoppingCart_orderCreationSelectDateTitle_courierDelivery
                DeliveryType.UNDEFINED -> R.string.shoppingCart_orderCreationSelectDateTitle_courierDelivery
            }
        )
    }
}
