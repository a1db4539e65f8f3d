/*
 * Inflates a fixed layout into this vertical LinearLayout and keeps its seven text views. setOrder
 * fills them from an order and always writes the number and the sum. It hides the date when the
 * date is missing, and hides the address, status, receiving time and payment type when the value
 * is missing or its OrderField is not in showedFields. The status and the payment type go through
 * the two mapping functions to string resources.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.model.OrderStatus
import app.model.PaymentType
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import ru.eshop.theox.R
import ru.syneren.eshop.OrderField
import ru.syneren.eshop.checkout.OrderWithRelations

/**
 * Summary of an order: number, creation date and sum, and of the [OrderField]s given to [setShowedFields]
 * the address, status, receiving time and payment type. Used for the recent order in the cart and in the
 * orders list.
 */
class OrderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Starts with every OrderField, so a view that never gets setShowedFields shows every field
     * its order has.
     */
    private var showedFields: List<OrderField> = OrderField.values().toList()

    private val numberText: TextView
    private val dateText: TextView
    private val totalText: TextView
    private val addressText: TextView
    private val statusText: TextView
    private val timeText: TextView
    private val paymentTypeText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.shopping_cart_order_view, this, true)
        numberText = findViewById(R.id.orderNumberText)
        dateText = findViewById(R.id.orderDateText)
        totalText = findViewById(R.id.orderTotalText)
        addressText = findViewById(R.id.orderAddressText)
        statusText = findViewById(R.id.orderStatusText)
        timeText = findViewById(R.id.orderTimeText)
        paymentTypeText = findViewById(R.id.orderPaymentTypeText)
    }

    /**
     * Only stores the list; it takes effect at the next setOrder, so call it first.
     */
    fun setShowedFields(fields: List<OrderField>) {
        showedFields = fields
    }

    fun setOrder(order: OrderWithRelations) {
        // The number is preferred; without it the id is used, and with neither an empty string
        // goes into the format.
        numberText.text = context.getString(R.string.shoppingCart_orderNumber, order.number ?: order.id.orEmpty())
        // the mapping of the order (checkout/OrderMapper) gives the creation time in milliseconds
        dateText.setTextOrHide(order.createdAt?.let { DATE_FORMAT.format(Date(it)) })
        // Unlike the other fields, the sum is always shown, with at most two decimals; for
        // example, 2500.0 prints as 2500.
        totalText.text = context.getString(R.string.shoppingCart_itemPrice, DecimalFormat("##.##").format(order.totalAmount))

        // A delivery address takes precedence; the pickup place is shown only when the delivery or
        // its address is null.
        val address = order.delivery?.address ?: order.pickupPlace
        // takeIf yields null when the field is not requested, and setTextOrHide then hides the
        // line.
        addressText.setTextOrHide(address?.takeIf { OrderField.ADDRESS in showedFields }
            ?.let { context.getString(R.string.shoppingCart_orderAddress, it) })
        statusText.setTextOrHide(order.status?.takeIf { OrderField.STATUS in showedFields }
            ?.let { context.getString(R.string.shoppingCart_orderStatus, context.getString(statusTitle(it))) })
        timeText.setTextOrHide(order.receivingDate?.takeIf { OrderField.TIME in showedFields }
            ?.let { context.getString(R.string.shoppingCart_orderTime, it) })
        paymentTypeText.setTextOrHide(order.paymentType?.takeIf { OrderField.PAYMENT_TYPE in showedFields }
            ?.let { context.getString(R.string.shoppingCart_orderPaymentType, context.getString(paymentTypeTitle(it))) })
    }

    private fun TextView.setTextOrHide(value: CharSequence?) {
        text = value
        // Hidden lines take no space (GONE), so the remaining lines close up.
        visibility = if (value.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Written as a when without else, so any new OrderStatus constant must get a string here or
     * this function stops compiling.
     */
    private fun statusTitle(status: OrderStatus): Int = when (status) {
        OrderStatus.CART -> R.string.shoppingCart_orderStatusCart
        OrderStatus.CREATE -> R.string.shoppingCart_orderStatusCreate
        OrderStatus.CONFIRMED -> R.string.shoppingCart_orderStatusConfirmed
        OrderStatus.AWAIT -> R.string.shoppingCart_orderStatusAwait
        OrderStatus.PAY -> R.string.shoppingCart_orderStatusPay
        OrderStatus.DELIVERY -> R.string.shoppingCart_orderStatusDelivery
        OrderStatus.COMPLETE -> R.string.shoppingCart_orderStatusComplete
        OrderStatus.CANCELLED -> R.string.shoppingCart_orderStatusCancelled
        OrderStatus.REJECTED -> R.string.shoppingCart_orderStatusRejected
    }

    private fun paymentTypeTitle(type: PaymentType): Int = when (type) {
        PaymentType.CARD -> R.string.shoppingCart_paymentTypeCard
        PaymentType.CASH -> R.string.shoppingCart_paymentTypeCash
        PaymentType.CARDONDELIVERY -> R.string.shoppingCart_paymentTypeCardOnDelivery
    }

    private companion object {
        /**
         * Spells the month out in Russian and uses the device's default time zone; HH gives the
         * 24-hour clock.
         */
        val DATE_FORMAT = SimpleDateFormat("d MMMM yyyy, HH:mm", Locale("ru"))
    }
}
