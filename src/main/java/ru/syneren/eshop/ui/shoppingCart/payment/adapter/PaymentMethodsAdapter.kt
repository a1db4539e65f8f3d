package ru.syneren.eshop.ui.shoppingCart.payment.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.CardPayment
import ru.syneren.eshop.checkout.CashPayment
import ru.syneren.eshop.checkout.OnlinePayment
import ru.syneren.eshop.checkout.PaymentMethod
import ru.syneren.eshop.checkout.PlatformPayment

/** The payment methods offered for the order; the selected one is checked, a click selects another. */
class PaymentMethodsAdapter(
    val selectMethod: (PaymentMethod) -> Unit
) : RecyclerView.Adapter<PaymentMethodsAdapter.ViewHolder>() {

    var methods: List<PaymentMethod> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedMethod: PaymentMethod? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = methods.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_payment_method_item, parent, false) as RadioButton
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(methods[position])
    }

    inner class ViewHolder(private val button: RadioButton) : RecyclerView.ViewHolder(button) {

        val adapter: PaymentMethodsAdapter
            get() = this@PaymentMethodsAdapter

        fun bind(method: PaymentMethod) {
            val context = button.context
            button.text = when (method) {
                is CashPayment -> context.getString(R.string.shoppingCart_paymentMethodCash)
                is CardPayment -> context.getString(R.string.shoppingCart_paymentMethodCard)
                is PlatformPayment -> context.getString(R.string.shoppingCart_paymentMethodPlatformPay)
                is OnlinePayment -> method.creditCard?.maskedPan?.let {
                    context.getString(R.string.shoppingCart_paymentMethodSavedCard, it)
                } ?: context.getString(R.string.shoppingCart_paymentMethodOnline)
                else -> method.toString()
            }
            button.isChecked = method == selectedMethod
            button.setOnClickListener { selectMethod(method) }
        }
    }
}
