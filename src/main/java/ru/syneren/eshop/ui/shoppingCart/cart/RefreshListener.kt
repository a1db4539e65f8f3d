/*
 * On swipe-to-refresh, calls the fragment presenter's onStop; the spinner is cleared later through
 * isLoading.
 */
package ru.syneren.eshop.ui.shoppingCart.cart

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(
    private val fragment: ShoppingCartFragment
): SwipeRefreshLayout.OnRefreshListener {

    override fun onRefresh() {
        fragment.presenter.onStop()
    }
}
