/*
 * Shared dialog button handler that does nothing, so the button keeps only the dialog's own
 * behaviour.
 */
package ru.syneren.eshop.ui.loyalty

import android.content.DialogInterface

internal object NoOpDialogListener : DialogInterface.OnClickListener {
	
	override fun onClick(dialog: DialogInterface?, which: Int) {
	}
	
}
