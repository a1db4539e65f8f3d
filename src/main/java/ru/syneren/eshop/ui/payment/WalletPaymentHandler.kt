/*
 * Implements the payment actions the presenter calls for Google Pay. It builds request parameters
 * from a total price, launches the Wallet payment sheet through the fragment's payments client,
 * and shows toasts for errors and for a created order. The gateway id and payment-method
 * configuration come from the fragment's presenter. The launch result goes back to MainActivity,
 * not to this class.
 */
package ru.syneren.eshop.ui.payment

import android.widget.TextView

import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.PaymentDataRequest

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.math.roundToLong

import ru.syneren.eshop.App
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.googlepay.CheckoutOption
import ru.syneren.eshop.googlepay.MerchantInfo
import ru.syneren.eshop.googlepay.PaymentDataParams
import ru.syneren.eshop.googlepay.TotalPriceStatus
import ru.syneren.eshop.googlepay.TransactionInfo
import ru.syneren.eshop.presentation.shoppingCart.PaymentActions
import ru.syneren.eshop.ui.main.MainActivity
import ru.syneren.eshop.ui.shoppingCart.order.util.showErrorMessage
import ru.syneren.eshop.ui.shoppingCart.order.util.showOrderErrorToast
import ru.syneren.eshop.ui.shoppingCart.order.util.showOrderSuccessToast

/**
 * Handler for Google Wallet payment flow.
 */
class WalletPaymentHandler internal constructor(private val shoppingCartFragment: ShoppingCartPaymentMethodFragment) :
    PaymentActions {

    override fun createPaymentRequest(totalPrice: Double): PaymentDataParams {

        // rounded to thousandths first, then scaled to two decimals
        val price = (totalPrice * 1000).roundToLong()

        // Example: 12.345 becomes 12345, then 12.345, then 12.34 under HALF_EVEN; 12.3456 becomes
        // 12346, then 12.346, then 12.35. Division by 1000 always terminates, so the divide
        // without a scale cannot throw.
        val p = BigDecimal(price)
            .divide(BigDecimal(1000.0))
            .setScale(2, RoundingMode.HALF_EVEN)
            .toString()

        val transactionInfo =
            TransactionInfo(
                currencyCode = "RUB",
                totalPriceStatus = TotalPriceStatus.FINAL,
                totalPrice = p,
                checkoutOption = CheckoutOption.COMPLETE_IMMEDIATE_PURCHASE,
            )


        val merchantInfo = MerchantInfo(
            gatewayId = shoppingCartFragment.presenter.getGatewayId()
        )

        // Holds a single entry, the presenter's payment config built with true, and is passed as
        // the allowed payment methods.
        val shippingSupportedCountries = listOf(
            shoppingCartFragment.presenter.createPaymentConfig(true)
        )
        return PaymentDataParams(
            merchantInfo = merchantInfo,
            allowedPaymentMethods = shippingSupportedCountries,
            transactionInfo = transactionInfo,
            apiVersion = 2,
            apiVersionMinor = 0
        )
    }

    /**
     * Shows the order error toast and then re-enables the order button; requireView throws if the
     * fragment's view is gone.
     */
    override fun enableOrderButton() {
        showOrderErrorToast(App.appContext)

        shoppingCartFragment.requireView().findViewById<TextView>(ViewIds.orderView)
            .apply {
                isEnabled = true
            }
    }

    override fun submitPaymentData(paymentDataParamsStr: String) {
        val request = PaymentDataRequest.fromJson(paymentDataParamsStr)
        // If the client is missing or the JSON does not yield a request, nothing is launched and
        // no error is shown.
        if(shoppingCartFragment.paymentsClient != null && request != null) {
            // the result comes back to MainActivity with request code 10000
            AutoResolveHelper.resolveTask(
                shoppingCartFragment.paymentsClient!!.loadPaymentData(request),
                shoppingCartFragment.activity as MainActivity,
                10000
            )
        }
    }


    override fun showPaymentError() {
        showErrorMessage(App.appContext)
    }

    override fun showOrderCreated() {
        showOrderSuccessToast(App.appContext)
    }


}
