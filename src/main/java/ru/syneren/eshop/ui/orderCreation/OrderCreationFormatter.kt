/*
 * Implements OrderFormatter for the order creation fragment. Receiving days and times are turned
 * into text by formatToSend, and phone and scroll requests act on the fragment's context and view.
 */
package ru.syneren.eshop.ui.orderCreation

import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.ReceivingTime
import ru.syneren.eshop.receivingtime.Day
import ru.syneren.eshop.checkout.form.OrderFormatter
import ru.syneren.eshop.ui.contact.startDial
import ru.syneren.eshop.ui.shoppingCart.util.formatToSend as formatDeliveryDate
import ru.syneren.eshop.ui.shoppingCart.util.formatToSend as formatDeliveryRange

class OrderCreationFormatter(val fragment: OrderCreationFragment): OrderFormatter{
    override fun formatReceivingTime(receivingTime: ReceivingTime): String {
       // Both import aliases name formatToSend, so the receiver type (ReceivingTime here, Day
       // below) picks which overload runs.
       return receivingTime.formatDeliveryRange()
    }

    override fun formatReceivingDay(receivingDay: Day): String {
        return receivingDay.formatDeliveryDate()
    }

    override fun callPhone(phone: String) {
        // The fragment must be attached; if the context is null, the !! throws.
        fragment.context!!.startDial(phone)
    }

    override fun scrollToBlock(position: Int) {
        // requireView throws if the fragment has no view; position is an adapter index in the
        // blocks RecyclerView.
        fragment.requireView().findViewById<RecyclerView>(ViewIds.blocksView).smoothScrollToPosition(position)
    }
}
