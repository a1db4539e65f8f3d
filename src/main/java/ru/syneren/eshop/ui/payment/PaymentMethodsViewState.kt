/*
 * Mirrors the payment form state onto the screen. methods and selectedMethod are pushed into the
 * fragment's adapter, and isLoading and isBusy together decide whether the loading indicator
 * shows.
 */
package ru.syneren.eshop.ui.payment

import android.view.View
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.PaymentMethod
import ru.syneren.eshop.presentation.shoppingCart.PaymentFormView
import ru.syneren.eshop.ui.utils.LoadingIndicator

public class PaymentMethodsViewState internal constructor(
  private val fragment: ShoppingCartPaymentMethodFragment
) : PaymentFormView {

  /**
   * The indicator is visible while either flag is true; for example isLoading = false with isBusy
   * = true still shows it. Each setter stores its own field first, so the check sees the new
   * value.
   */
  override var isLoading: Boolean = false
    set(value) {
      field  = value
      (fragment.findCachedViewById(ViewIds.loadingIndicator) as LoadingIndicator).visibility =
          if(value || isBusy) View.VISIBLE else View.GONE
    }

  override var methods: List<PaymentMethod> = listOf<Nothing>()
    set(value) {
      field  = value
      fragment.paymentMethodsAdapter.methods = value
    }

  override var selectedMethod: PaymentMethod? = null
    set(value) {
      field  = value
      fragment.paymentMethodsAdapter.selectedMethod = value
    }

  override var isBusy: Boolean = false
    set(value) {
      field  = value
      (fragment.findCachedViewById(ViewIds.loadingIndicator) as LoadingIndicator).visibility =
          if(isLoading || value) View.VISIBLE else View.GONE
    }
}
