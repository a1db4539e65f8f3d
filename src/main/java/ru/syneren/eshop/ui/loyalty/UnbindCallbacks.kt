/*
 * Shows the results of card actions on the loyalty card screen. Unbind success gets a snackbar,
 * while unbind errors and other errors get the same server-error toast. Loading drives the swipe
 * spinner, and openLink opens a view of the program page. k is Snackbar.show, and presenterOf and
 * link are private helpers that openLink uses.
 */
package ru.syneren.eshop.ui.loyalty

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.loyalty3.LoyaltyInfoViewActions
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.loyalty3.LoyaltyInfoState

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

	/**
	 * Does nothing when the configured discountProgramUrl is empty, because link turns an empty
	 * string into null; otherwise it starts an ACTION_VIEW intent for that URL.
	 */
	override fun openLink() {
		owner.presenterOf.link?.let { link ->
			val intent = Intent(Intent.ACTION_VIEW).apply {
				data = Uri.parse(link)
			}
			owner.startActivity(intent)
		}
	}

	/**
	 * Uses view? like NavigationCallbacks does, so a call made after the view is destroyed is
	 * ignored.
	 */
	override fun showLoading() {
		owner.view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing = true
	}

	override fun hideLoading() {
		owner.view?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing = false
	}

	/**
	 * Delegates so that general errors and server errors show the same toast; hideError has
	 * nothing to undo because toasts expire on their own.
	 */
	override fun showError() = showServerError()

	override fun hideError() {
	}
}

/** The card screen's messages, as LoyaltyCardInfoFragment names them. */
internal typealias LoyaltyInfoFooterCallbacks = UnbindCallbacks

/** Snackbar's obfuscated show */
private fun Snackbar.k() = show()

/**
 * Fetches the fragment's presenter state; link then ignores that receiver and reads the URL from
 * the Configuration registered in AppKodein.
 */
private val LoyaltyCardInfoFragment.presenterOf: LoyaltyInfoState
	get() = LoyaltyCardInfoFragment.getPresenterOf(this)

/** The loyalty program's page (company.discountProgramUrl), none when the configuration has none */
private val LoyaltyInfoState.link: String?
	get() = AppKodein.direct.instance<Configuration>().company.discountProgramUrl.ifEmpty { null }
