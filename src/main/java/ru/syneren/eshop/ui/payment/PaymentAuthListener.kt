/*
 * Forwards payment results from MainActivity's listener to the payment fragment's presenter. A
 * token goes to onTokenReceived and a cancel calls onPause. An error passes its status message to
 * showStatus, or an empty string when the message is null.
 */
package ru.syneren.eshop.ui.payment

import com.google.android.gms.common.api.Status
import ru.syneren.eshop.ui.main.MainActivity

public class PaymentAuthListener internal constructor(
  private val fragment: ShoppingCartPaymentMethodFragment
) : MainActivity.OnGooglePayResultListener {

  override fun onTokenReceived(token: String) {
    fragment.presenter.onTokenReceived(token)
  }

  override fun onCancel() {
    fragment.presenter.onPause()
  }

  override fun onPaymentError(status: Status) {
    fragment.presenter.showStatus(status.statusMessage ?: "")
  }
}
