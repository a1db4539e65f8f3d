/*
 * Routes the scan screen after the discount check. A found card mask opens its card screen;
 * without one, the camera scanner opens once the camera permission is held.
 */
package ru.syneren.eshop.ui.loyalty

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import app.model.DcCardMask
import ru.syneren.eshop.loyalty3.DiscountNumberView
import ru.syneren.eshop.ui.ArgsFragmentFeature as NavigationScreen

class DiscountCallbacks(private val owner: ScanDiscountNumberFragment) : DiscountNumberView {

	override fun showDiscount(discountMask: DcCardMask) {
		owner.router.navigateTo(NavigationScreen(CardMaskArgs(discountMask), true, true))
	}

	override fun showNoDiscount() {
		// Without the permission it only requests it, using request code 50, which comes back with
		// the permission result; no navigation happens in that branch.
		if (ContextCompat.checkSelfPermission(owner.activity!!.applicationContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			owner.requestPermissions(arrayOf(Manifest.permission.CAMERA), 50)
		} else {
			owner.router.navigateTo(NavigationScreen(ScanDiscountNumberArgs(), true, true))
		}
	}
}
