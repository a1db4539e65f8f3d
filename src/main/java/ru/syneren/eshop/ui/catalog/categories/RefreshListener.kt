/*
 * Relays a swipe-to-refresh gesture on the categories screen to the view model's onRefresh.
 */
package ru.syneren.eshop.ui.catalog.categories

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

internal class RefreshListener(val fragment: CategoriesFragment) :
    SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.viewModel.onRefresh()
    }
}
