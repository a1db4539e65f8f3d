/*
 * Per-row click listener: a tap on the row passes that row's payment method to the adapter's
 * selectMethod.
 */
package ru.syneren.eshop.ui.payment.adapter

import android.view.View

import ru.syneren.eshop.checkout.PaymentMethod
import ru.syneren.eshop.ui.shoppingCart.payment.adapter.PaymentMethodsAdapter

internal class PaymentMethodClickListener(
    private val outerAdapter: PaymentMethodsAdapter,
    private val item: PaymentMethod
) : View.OnClickListener {

    override fun onClick(view: View) {
        outerAdapter.selectMethod(item)
    }


}
