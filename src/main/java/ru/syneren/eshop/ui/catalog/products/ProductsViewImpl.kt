/*
 * Implements the screen's view state on top of the fragment's layout. Each setter first updates
 * the widget it owns, looked up by id through requireView, and then caches the value. Each getter
 * returns that cache, not a value read back from the widget. Because the widget is updated first,
 * a call made while the fragment has no view throws and leaves the cache unchanged.
 */
package ru.syneren.eshop.ui.catalog.products

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import ru.syneren.eshop.catalog.model.SortType
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.presentation.catalog.FilterView
import ru.syneren.eshop.presentation.catalog.FilterViewMethods
import ru.syneren.eshop.ViewIds

open class ProductsViewImpl internal constructor(internal val fragment: ProductsFragment) : FilterViewMethods {

    /**
     * These starting values are returned by the getters until the matching setter runs; they are
     * not read from the layout.
     */
    private var title: String? = null
    private var isLoading: Boolean = true
    private var categories: List<CartItem>? = null
    private var isNotMainScreen: Boolean = false
    private var currentCategory: SortType = SortType.PRICE_MIN

    override fun setTitle(title: String?) {
        // A null title shows as empty text in the toolbar, but getTitle still returns null.
        fragment.requireView().findViewById<Toolbar>(ViewIds.toolbar).title = title.orEmpty()
        this.title = title
    }

    override fun getTitle(): String? = title

    override fun setLoadingShowed(show: Boolean) {
        fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isRefreshing = show
        isLoading = show
    }

    override fun isLoadingShowed(): Boolean = isLoading

    override fun setCategories(categories: List<CartItem>?) {
        // There are three cases. Null shows no empty view and keeps refresh enabled. An empty list
        // shows the empty view and disables swipe refresh. A non-empty list hides the empty view
        // and enables refresh.
        fragment.requireView().findViewById<FrameLayout>(ViewIds.emptyView).visibility =
            if (categories != null && categories.isEmpty()) View.VISIBLE else View.GONE
        fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isEnabled =
            categories == null || categories.isNotEmpty()
        // A null list clears the adapter the same way an empty list does.
        fragment.productsAdapter.submitList(categories.orEmpty())
        this.categories = categories
    }

    override fun getCategories(): List<CartItem>? = categories

    override fun setCurrentCategory(selectedOrder: SortType) {
        fragment.requireView().findViewById<TextView>(ViewIds.textOfSortButton).text = fragment.getSortLabel(selectedOrder)
        currentCategory = selectedOrder
    }

    override fun getCurrentCategory(): SortType = currentCategory

    override fun setNotMainScreen(isNotMainScreen: Boolean) {
        fragment.requireView().findViewById<ConstraintLayout>(ViewIds.btnDockLayout).visibility =
            if (isNotMainScreen) View.VISIBLE else View.GONE
        this.isNotMainScreen = isNotMainScreen
    }

    override fun isNotMainScreen(): Boolean = isNotMainScreen

    // Notifications of changed list items (the screen refreshes its list on them)
    open fun onNotifyAdapterRemoved(position: Int, itemCount: Int) {}

    open fun onNotifyAdapterInserted(position: Int, itemCount: Int) {}

    open fun onNotifyAdapterChanged(position: Int, itemCount: Int) {}

    open fun onNotifyAdapterRangeChanged() {}
}
