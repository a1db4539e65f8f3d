/*
 * Dialog button handler that asks the presenter to unbind the card and then leaves the screen,
 * whichever button it is attached to.
 */
package ru.syneren.eshop.ui.loyalty

import android.content.DialogInterface

internal class CancelDialogListener(private val owner: LoyaltyCardInfoFragment) : DialogInterface.OnClickListener {

	override fun onClick(dialog: DialogInterface?, which: Int) {
		owner.presenter.unbindDcCard()
		owner.onBackPressed()
	}
}
