/*
 * Click handler that asks the payment fragment's presenter to submit the order form, whichever
 * view was clicked.
 */
package ru.syneren.eshop.ui.payment

import android.view.View

internal class PaymentMethodsClickListener(
  private val fragment: ShoppingCartPaymentMethodFragment
) : View.OnClickListener {

  override fun onClick(v: View?) {
    fragment.presenter.submitOrderForm()
  }
}
