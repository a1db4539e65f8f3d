/*
 * Implements NavigationCallbacks for PayFragment with toasts: onRetry shows the order-success
 * toast and onClose the order-error toast. Both need the fragment attached, because context is
 * force-unwrapped.
 */
package ru.syneren.eshop.ui.pay

import ru.syneren.eshop.presentation.shoppingCart.NavigationCallbacks
import ru.syneren.eshop.ui.shoppingCart.order.util.showOrderErrorToast
import ru.syneren.eshop.ui.shoppingCart.order.util.showOrderSuccessToast

public class PayDialogsListener internal constructor(
  private val fragment: PayFragment
) : NavigationCallbacks {

  override fun onRetry() {
    showOrderSuccessToast(fragment.context!!)
  }

  override fun onClose() {
    showOrderErrorToast(fragment.context!!)
  }
}
