package ru.syneren.eshop.ui.catalog.categories

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model.GroupWithRelations
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.board.CartBanner
import ru.syneren.eshop.presentation.catalog.CatalogItemDetailsView

class CategoriesViewImpl(val fragment: CategoriesFragment) : CatalogItemDetailsView {

    private var title: String? = null
    private var categories: List<GroupWithRelations> = listOf()
    private var banners: List<CartBanner> = listOf()
    private var refreshing = true

    override fun setTitle(title: String?) {
        fragment.toolbar.title =
            title ?: fragment.context!!.getString(R.string.catalogTitle)
        this.title = title
    }

    override fun setProducts(categories: List<GroupWithRelations>) {
        fragment.viewStateHolder2?.setEnabled(categories.isNotEmpty())
        fragment.viewAdapter.setItems(categories)
        this.categories = categories
    }

    override fun setFilters(banners: List<CartBanner>) {
        fragment.bannersViewAdapter.setItems(banners)
        val width = if (banners.count() == 1) {
            ViewGroup.LayoutParams.WRAP_CONTENT
        } else {
            ViewGroup.LayoutParams.MATCH_PARENT
        }
        with(fragment.requireView().findViewById<RecyclerView>(ViewIds.bannersRecyclerView)) {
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

    override fun getProducts() = categories

    override fun getFilters() = banners

    override fun getTitle() = title
}
