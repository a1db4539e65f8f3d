package ru.syneren.eshop.ui.payment

import com.google.android.gms.common.api.Status
import ru.syneren.eshop.ui.main.MainActivity

/**
 * Hands the Google Pay result that MainActivity receives (request 10000) to the payment presenter.
 * (The same as PaymentAuthListener.kt, which the build leaves out.)
 */
class GooglePayResultListener internal constructor(
    private val fragment: ShoppingCartPaymentMethodFragment
) : MainActivity.OnGooglePayResultListener {

    override fun onTokenReceived(token: String) {
        fragment.presenter.onTokenReceived(token)
    }

    override fun onCancel() {
        fragment.presenter.onPaymentCancelled()
    }

    override fun onPaymentError(status: Status) {
        fragment.presenter.showStatus(status.statusMessage ?: "")
    }
}
