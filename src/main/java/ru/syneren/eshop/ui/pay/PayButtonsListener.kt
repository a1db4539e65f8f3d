/*
 * Implements LoadingCallbacks for PayFragment by driving its router: showLoading calls backTo with
 * null and hideLoading calls exit.
 */
package ru.syneren.eshop.ui.pay

import ru.syneren.eshop.presentation.shoppingCart.LoadingCallbacks

public class PayButtonsListener internal constructor(
  private val fragment: PayFragment
) : LoadingCallbacks {

  override fun showLoading() {
    fragment.router.backTo(null)
  }

  override fun hideLoading() {
    fragment.router.exit()
  }
}
