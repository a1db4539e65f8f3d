package ru.syneren.eshop.ui.shoppingCart.order.util

import android.content.Context
import android.widget.Toast
import ru.eshop.theox.R

// The order was sent (and paid, when paid online).
fun showOrderSuccessToast(context: Context) {
    showMessage(
        context,
        context.getString(R.string.shoppingCart_orderSuccessMessageTitle),
        context.getString(R.string.shoppingCart_orderSuccessMessageBody)
    )
}

// The order could not be sent or paid.
fun showOrderErrorToast(context: Context) {
    showMessage(context, context.getString(R.string.shoppingCart_errorTitle), context.getString(R.string.shoppingCart_sendOrderError))
}

// Google Pay could not give the payment data.
fun showErrorMessage(context: Context) {
    showMessage(context, context.getString(R.string.shoppingCart_errorTitle), context.getString(R.string.shoppingCart_paymentError))
}

private fun showMessage(context: Context, title: String, body: String) {
    // A plain toast has no title, so title and body share one long toast, split by a line break.
    Toast.makeText(context, "$title\n$body", Toast.LENGTH_LONG).show()
}
