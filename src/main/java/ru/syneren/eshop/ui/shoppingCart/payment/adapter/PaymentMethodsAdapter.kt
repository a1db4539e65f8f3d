/*
 * Renders each payment method as a radio button and labels it by the method's type. A button is
 * checked when its method equals selectedMethod. A click only passes the method to selectMethod.
 * Assigning methods or selectedMethod redraws every row, so the checked row follows whichever
 * value was set last.
 */
package ru.syneren.eshop.ui.shoppingCart.payment.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.CardPayment
import ru.syneren.eshop.checkout.CardType
import ru.syneren.eshop.checkout.CashPayment
import ru.syneren.eshop.checkout.OnlinePayment
import ru.syneren.eshop.checkout.PaymentMethod
import ru.syneren.eshop.checkout.PlatformPayment

/** The payment methods offered for the order; the selected one is checked, a click selects another. */
class PaymentMethodsAdapter(
    val selectMethod: (PaymentMethod) -> Unit
) : RecyclerView.Adapter<PaymentMethodsAdapter.ViewHolder>() {

    /**
     * Assigning a new list redraws all rows. If selectedMethod is not in the new list, no row is
     * checked.
     */
    var methods: List<PaymentMethod> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * null leaves every row unchecked. Rows are matched with ==, so a method is matched through
     * its type's equals.
     */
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
                is OnlinePayment -> method.creditCard?.let {
                    // A saved card shows its brand and masked number joined by a space, and
                    // whichever of the two is null is left out. With no saved card, the generic
                    // online label is used instead.
                    context.getString(R.string.shoppingCart_paymentMethodSavedCard, listOfNotNull(brandName(context, it.type), it.maskedPan).joinToString(" "))
                } ?: context.getString(R.string.shoppingCart_paymentMethodOnline)
                else -> method.toString()
            }
            // Set on every bind, because a recycled button would otherwise keep the checked state
            // of the method it showed before.
            button.isChecked = method == selectedMethod
            button.setOnClickListener { selectMethod(method) }
        }
    }

    /** The brand of a saved card, as its first digits tell it (none when they tell none). */
    private fun brandName(context: Context, brand: CardType?): String? = when (brand) {
        CardType.MASTER_CARD -> context.getString(R.string.shoppingCart_cardBrandMasterCard)
        CardType.VISA -> context.getString(R.string.shoppingCart_cardBrandVisa)
        CardType.MAESTRO -> context.getString(R.string.shoppingCart_cardBrandMaestro)
        CardType.MIR -> context.getString(R.string.shoppingCart_cardBrandMir)
        // A card with no type yields null, which listOfNotNull drops, so only the masked number is
        // shown.
        null -> null
    }
}
