package ru.syneren.eshop.ui.payment

import android.os.Bundle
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


    internal var paymentsClient: PaymentsClient? = null


    internal lateinit var paymentMethodsAdapter: PaymentMethodsAdapter

    override fun getLayoutRes(): Int = R.layout.shopping_cart_payment_method_fragment

    override val presenterFactory = PaymentMethodsRouter(this)
    override val paymentHandler = WalletPaymentHandler(this)


    override fun getToolbar(): Toolbar =  requireView().findViewById<Toolbar>(ViewIds.toolbar)!!

    private var paymentEnabled = false

    override fun isHomeButtonEnabled(): Boolean = paymentEnabled

    override fun createDataSource(): PaymentPresenter {
        return PaymentPresenter(args.paymentTypes, args.orderFields, paymentsClient!!)
    }

    override fun createViewState(): PaymentFormView = PaymentMethodsViewState(this)


    override fun setupViews() {

        (activity as MainActivity).setOnGooglePayResultListener(GooglePayResultListener(this))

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

    override val titleResId = R.drawable.main_back

    override fun getArgsSerializer(): KSerializer<PaymentMethodArgs> = PaymentMethodArgs.serializer()

    override fun onDestroyView() {
        super.onDestroyView()
        (activity as MainActivity).setOnGooglePayResultListener(null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val walletOptions = Wallet.WalletOptions.Builder()
            .a(1).build()
        paymentsClient = Wallet.getPaymentsClient(
            activity as MainActivity,
            walletOptions
        )
    }


}
