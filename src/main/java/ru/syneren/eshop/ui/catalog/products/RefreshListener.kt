/*
 * Forwards a swipe-to-refresh gesture to presenter.refresh(), reading fragment.presenter at each
 * call rather than at construction.
 */
package ru.syneren.eshop.ui.catalog.products

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@Suppress("PrivatePropertyName", "LocalVariableName")
internal class RefreshListener(private val fragment: ProductsFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.presenter.refresh()
    }
}
