package ru.syneren.eshop.ui.loyalty

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.LoyaltyInfoViewActions

class UnbindCallbacks(private val owner: LoyaltyCardInfoFragment) : LoyaltyInfoViewActions {

	override fun showUnbindSuccess() {
		Snackbar.make(owner.requireView().findViewById(ViewIds.rootView), R.string.unbinding_card_success, Snackbar.LENGTH_SHORT).k()
	}

	override fun showUnbindError() {
		Toast.makeText(owner.context, R.string.error_server, Toast.LENGTH_SHORT).show()
	}

	override fun showServerError() {
		Toast.makeText(owner.context, R.string.error_server, Toast.LENGTH_SHORT).show()
	}

	override fun openLink() {
		owner.presenterOf.link?.let { link ->
			val intent = Intent(Intent.ACTION_VIEW).apply {
				data = Uri.parse(link)
			}
			owner.startActivity(intent)
		}
	}
}
