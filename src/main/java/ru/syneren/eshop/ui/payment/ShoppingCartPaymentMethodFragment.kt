/*
 * Drives the payment-method step of the cart. onCreate builds a Wallet payments client, and
 * createPresenter hands it to PaymentPresenter together with the payment types and order fields
 * from the args. The router, view state and WalletPaymentHandler actions each receive this
 * fragment and reach back into it. After the view exists, initViews registers a Google Pay result
 * listener on MainActivity, sends method taps to presenter.selectMethod and makes the order button
 * call submitOrderForm; onDestroyView removes the listener. The host activity must be a
 * MainActivity, because each cast here fails otherwise.
 */
package ru.syneren.eshop.ui.payment

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet

import kotlinx.serialization.KSerializer

import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.shoppingCart.PaymentFormView
import ru.syneren.eshop.presentation.shoppingCart.PaymentActions
import ru.syneren.eshop.presentation.shoppingCart.PaymentPresenter
import ru.syneren.eshop.presentation.shoppingCart.PaymentRouter
import ru.syneren.eshop.presentation.shoppingCart.PaymentSharedState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.main.MainActivity
import ru.syneren.eshop.ui.shoppingCart.payment.adapter.PaymentMethodsAdapter

class ShoppingCartPaymentMethodFragment : BaseScreenFragment<PaymentFormView, PaymentActions, PaymentSharedState, PaymentRouter, PaymentPresenter, PaymentMethodArgs>() {


    /**
     * Set in onCreate and read by createPresenter and WalletPaymentHandler; the !! in
     * createPresenter throws if the presenter is built before onCreate has run.
     */
    internal var paymentsClient: PaymentsClient? = null


    internal lateinit var paymentMethodsAdapter: PaymentMethodsAdapter

    override val layoutId: Int = R.layout.shopping_cart_payment_method_fragment

    override fun createRouter(): PaymentRouter = PaymentMethodsRouter(this)
    override fun createViewMethods(): PaymentActions = WalletPaymentHandler(this)


    /**
     * Looks the toolbar up on every access, so requireView throws if this is read before the view
     * is created or after it is destroyed.
     */
    override val toolbar: Toolbar? get() = requireView().findViewById<Toolbar>(ViewIds.toolbar)!!

    private var paymentEnabled = false

    override val isHomeButtonVisible: Boolean get() = paymentEnabled

    override fun createPresenter(): PaymentPresenter {
        return PaymentPresenter(args.paymentTypes, args.orderFields, paymentsClient!!)
    }

    override fun createViewState(): PaymentFormView = PaymentMethodsViewState(this)


    override fun initViews() {

        (activity as MainActivity).onGooglePayResultListener = GooglePayResultListener(this)

        paymentMethodsAdapter = PaymentMethodsAdapter(presenter::selectMethod)
        val paymentMethodsView = requireView().findViewById<RecyclerView>(ViewIds.paymentMethodsView)
        paymentMethodsView.adapter = paymentMethodsAdapter

        requireView().findViewById<TextView>(ViewIds.orderView).apply {
            setText(getString(R.string.shoppingCart_orderDo))
            setOnClickListener {
                presenter.submitOrderForm()
            }

        }
    }

    override val backIconRes: Int? = R.drawable.main_back

    override val serializer: KSerializer<PaymentMethodArgs> = PaymentMethodArgs.serializer()

    /**
     * Clears the listener set in initViews so MainActivity stops calling into this fragment once
     * its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).onGooglePayResultListener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val walletOptions = Wallet.WalletOptions.Builder()
            .setEnvironment(1).build()
        paymentsClient = Wallet.getPaymentsClient(
            activity as MainActivity,
            walletOptions
        )
    }

    internal val presenter: PaymentPresenter get() = getPresenter()

    /**
     * Returns null when the view is not yet created or is already destroyed.
     */
    internal fun findCachedViewById(id: Int): View? = view?.findViewById(id)

    override fun onViewDestroyed() {}
}
