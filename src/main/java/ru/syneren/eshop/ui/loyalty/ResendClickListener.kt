/*
 * Click handler that hides the keyboard and then asks the presenter to open the scanner.
 */
package ru.syneren.eshop.ui.loyalty

import android.view.View

internal class ResendClickListener(private val owner: ScanDiscountNumberFragment) : View.OnClickListener {
	
	override fun onClick(v: View) {
		owner.hideKeyboardFor()
		owner.presenter.openScanner()
	}
}
