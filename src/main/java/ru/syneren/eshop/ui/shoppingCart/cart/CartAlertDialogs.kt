/*
 * Implements the cart callbacks by showing alert dialogs from the fragment's context: a yes/no
 * clear-cart prompt and an order-creation notice whose text comes from string resources. Each
 * button listener receives this object so it can reach the fragment's presenter.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import androidx.appcompat.app.AlertDialog
import ru.eshop.theox.R
import ru.syneren.eshop.presentation.shoppingCart.ShoppingCartCallbacks

class CartAlertDialogs(val fragment: ShoppingCartFragment) : ShoppingCartCallbacks {
    override fun hasOrderCreationAlert(): Boolean {
        val title = fragment.getString(R.string.shoppingCart_orderCreationAlertTitle)
        val message = fragment.getString(R.string.shoppingCart_orderCreationAlertBody)
        // The alert counts as present when either resource string is non-empty, and as absent only
        // when both are empty.
        return (title.isNotEmpty() || message.isNotEmpty())
    }

    override fun showClearCartDialog() {
        // context!! throws if the fragment is not attached, so call this only while it is.
        val builder = AlertDialog.Builder(fragment.context!!)
            .setMessage(fragment.getString(R.string.shoppingCart_clear))
            .setPositiveButton(android.R.string.yes, ClearCartConfirmListener(this))
            .setNegativeButton(android.R.string.no, DismissDialogListener)
        builder.create().show()
    }

    override fun showOrderCreationAlert() {
        val title = fragment.getString(R.string.shoppingCart_orderCreationAlertTitle)
        val message = fragment.getString(R.string.shoppingCart_orderCreationAlertBody)

        val builder = AlertDialog.Builder(fragment.context!!)
            .setTitle(title.ifEmpty { null })
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, OrderCreationConfirmListener(this))
        builder.create().show()
    }
}
