package ru.syneren.eshop.ui.loyalty

import android.Manifest
import android.content.pm.PackageManager
import androidx.core.content.b_2
import app.model.DcCardMask
import ru.syneren.eshop.loyalty3.DiscountNumberView
import ru.syneren.eshop.ui.NavigationScreen

class DiscountCallbacks(private val owner: ScanDiscountNumberFragment) : DiscountNumberView {

	override fun showDiscount(discountMask: DcCardMask) {
		owner.router.b(NavigationScreen(CardMaskArgs(discountMask), true, true))
	}

	override fun showNoDiscount() {
		if (b_2.a(owner.activity!!.applicationContext, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
			owner.requestPermissions(arrayOf(Manifest.permission.CAMERA), 50)
		} else {
			owner.router.b(NavigationScreen(ScanDiscountNumberArgs(), true, true))
		}
	}
}
