/*
 * Implements CatalogItemDetailsView for the categories fragment. Each property setter first pushes
 * the value into the fragment's views or adapters and then caches it, and each getter returns the
 * cache. The title, products and filters setters call requireView, so they must run only while the
 * fragment has a view. The loading setter uses the nullable view and records the value even when
 * there is none.
 */
package ru.syneren.eshop.ui.catalog.categories

import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.GroupWithRelations
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.board.CartBanner
import ru.syneren.eshop.presentation.catalog.CatalogItemDetailsView

class CategoriesViewImpl(val fragment: CategoriesFragment) : CatalogItemDetailsView {

    private var categories: List<GroupWithRelations> = listOf()
    private var banners: List<CartBanner> = listOf()
    /**
     * Starts as true, so isLoadingShowed reports loading before the setter is first called.
     */
    private var refreshing = true

    override var title: String = ""
        set(title) {
        fragment.requireView().findViewById<Toolbar>(ViewIds.toolbar).title =
            title.ifEmpty { fragment.requireContext().getString(R.string.catalogTitle) }
        field = title
    }

    override var products: List<GroupWithRelations>
        get() = categories
        set(categories) {
        // Pull-to-refresh is enabled only while the category list is non-empty.
        fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout).isEnabled = categories.isNotEmpty()
        fragment.categoriesAdapter.setItems(categories)
        this.categories = categories
    }

    override var filters: List<CartBanner>
        get() = banners
        set(banners) {
        fragment.bannersAdapter.setItems(banners)
        // A single banner gets wrap-content width, and zero or several banners fill the parent;
        // for example, a list of one banner gives WRAP_CONTENT.
        val width = if (banners.count() == 1) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        with(fragment.requireView().findViewById<RecyclerView>(ViewIds.bannersRecyclerView)) {
            // Layout params are reassigned only when the width differs, since setting them
            // requests a new layout.
            if (width != layoutParams.width) {
                layoutParams = layoutParams.apply {
                    this.width = width
                }
            }
        }
        this.banners = banners
    }

    override var isLoadingShowed: Boolean
        get() = refreshing
        set(value) {
            fragment.view
                ?.findViewById<SwipeRefreshLayout>(ViewIds.swipeRefreshLayout)?.isRefreshing =
                value
            this.refreshing = value
        }
}
