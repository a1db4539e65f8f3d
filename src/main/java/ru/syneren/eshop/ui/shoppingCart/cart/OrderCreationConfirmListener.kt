/*
 * OK button of the order-creation alert: calls the presenter's onOrderSelected, then cancels the
 * dialog.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import android.content.DialogInterface

internal class OrderCreationConfirmListener(val dialog: CartAlertDialogs) : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialog.fragment.presenter.onOrderSelected()
        dialogInterface.cancel()
    }
}
