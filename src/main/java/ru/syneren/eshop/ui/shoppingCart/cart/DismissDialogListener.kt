/*
 * Stateless singleton that only cancels the dialog; the clear-cart dialog uses it for No.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import android.content.DialogInterface

internal object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface, i: Int) {
        dialogInterface.cancel()
    }
}
