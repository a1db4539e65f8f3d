/*
 * Implements PaymentRouter for the payment-method screen: showProgress calls backTo with null, and
 * openUrl navigates to the pay screen with the url wrapped in PayArgs.
 */
package ru.syneren.eshop.ui.payment

import ru.syneren.eshop.presentation.shoppingCart.PaymentRouter
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.pay.PayArgs

public class PaymentMethodsRouter internal constructor(
  private val fragment: ShoppingCartPaymentMethodFragment
) : PaymentRouter {

  override fun showProgress() {
    fragment.router.backTo(null)
  }

  override fun openUrl(url: String) {
    fragment.router.navigateTo(ArgsFragmentFeature(PayArgs(url),
        true, true))
  }
}
