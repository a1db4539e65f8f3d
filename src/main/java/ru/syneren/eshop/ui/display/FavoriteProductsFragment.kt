/*
 * Shows favorite products as a list or a two-column grid, chosen by initialState.catalogMode in
 * initViews. The base screen fragment gets four parts: a presenter, a FavoriteProductsListView
 * that pushes items into productsAdapter, a MessageView that opens product details, and a
 * CompletionCallback that shows a loading-error snackbar. Row actions are forwarded to the
 * presenter. A confirmed clear-favorites menu item is visible only while the list holds items,
 * even when items arrive before the menu exists.
 */
package ru.syneren.eshop.ui.display

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.snackbar.Snackbar
import kotlinx.serialization.KSerializer
import org.jetbrains.anko.dip
import ru.eshop.theox.R
import ru.syneren.eshop.ItemsListMode
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.presentation.catalog.CartItemsHolder
import ru.syneren.eshop.presentation.catalog.CompletionCallback
import ru.syneren.eshop.presentation.catalog.FavoriteProductsPresenter
import ru.syneren.eshop.presentation.catalog.MessageView
import ru.syneren.eshop.presentation.catalog.ProductsInitialState
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsArgs
import ru.syneren.eshop.ui.products.swipe.SwipeCallback
import ru.syneren.eshop.ui.catalog.products.adapters.GridProductsAdapter
import ru.syneren.eshop.ui.catalog.products.adapters.ListProductsAdapter
import ru.syneren.eshop.ui.utils.decoration.DividerDecoration

class FavoriteProductsFragment : BaseScreenFragment<CartItemsHolder, CompletionCallback, ProductsInitialState, MessageView, FavoriteProductsPresenter, FavoriteProductsArgs>() {



    /**
     * Opens CatalogItemDetailsArgs for the given id, with an empty list and false. The two true
     * flags are passed to ArgsFragmentFeature as they stand.
     */
    private val productClickListener = object: MessageView {
        override fun showMessage(catalogItemId: String) {
            router.navigateTo(
                ArgsFragmentFeature(
                    CatalogItemDetailsArgs(
                        catalogItemId,
                        emptyList(),
                        false
                    ),
                    true,
                    true
                )
            )
        }
    }
    /**
     * Shows a long snackbar on the view with ViewIds.snackRoot. Its action button only dismisses
     * the snackbar.
     */
    private val errorListener = object : CompletionCallback {
        override fun onCompleted() {
            Snackbar.make(
                requireView().findViewById(ViewIds.snackRoot),
                R.string.catalog_error_loading,
                Snackbar.LENGTH_LONG
            ).apply {
                setAction(R.string.catalog_error_loading_action) { dismiss() }
                show()
            }
        }
    }

    override val layoutId: Int = R.layout.catalog_products_favorites_fragment
    override val toolbar: Toolbar?
        get() = requireView().findViewById<Toolbar>(ViewIds.toolbar)!!
    override val backIconRes: Int? = R.drawable.main_back
    override val serializer: KSerializer<FavoriteProductsArgs> = FavoriteProductsArgs.serializer()



    private var favoriteMenuItem: MenuItem? = null
    /**
     * Remembers the wanted visibility, because items may be set before onCreateOptionsMenu
     * supplies the menu item.
     */
    private var clearVisible: Boolean = false

    /**
     * FavoriteProductsListView calls this on each items update. Before the menu exists only
     * clearVisible changes, and applyClearMenuItem applies it later.
     */
    internal fun applyClearVisible(visible: Boolean) {
        favoriteMenuItem?.isVisible = visible
        clearVisible = visible
    }
    override fun createPresenter(): FavoriteProductsPresenter = FavoriteProductsPresenter()
    override fun createViewState(): CartItemsHolder = FavoriteProductsListView(this)
    override fun createRouter(): MessageView  = productClickListener
    override fun createViewMethods(): CompletionCallback = errorListener
    
    /**
     * Applies the stored visibility to the newly inflated item and keeps the item, so later
     * applyClearVisible calls can update it.
     */
    private fun applyClearMenuItem(menuItem: MenuItem?) {
        menuItem?.isVisible = clearVisible
        favoriteMenuItem = menuItem
    }

    /**
     * Assigned only in initViews. FavoriteProductsListView submits lists to it, so if items are
     * set before initViews runs, the lateinit access throws.
     */
    internal lateinit var productsAdapter: ListAdapter<CartItem, out RecyclerView.ViewHolder>
    override fun initViews() {
        requireView().findViewById<RecyclerView>(ViewIds.productsView).also { productsView ->
            when (initialState.catalogMode) {
                ItemsListMode.LIST -> {
                    productsView.layoutManager = LinearLayoutManager(productsView.context)

                    // Bound references such as presenter::removeFromFavorites read presenter at
                    // this point, so the presenter must already exist when initViews runs.
                    productsAdapter = ListProductsAdapter(
                        initialState.isShoppingCartEnabled,
                        presenter::removeFromFavorites,
                        { presenter.addToCart(it) },
                        initialState.canAddOnlyOneItem,
                        presenter::checkRemains
                    )
                    productsView.adapter = productsAdapter

                    // Swipe removal is attached only in LIST mode, which is why the handler can
                    // cast the adapter to ListProductsAdapter.
                    ItemTouchHelper(object : SwipeCallback() {
                        override fun onSwiped(
                            viewHolder: RecyclerView.ViewHolder,
                            direction: Int
                        ) {
                            (productsView.adapter as ListProductsAdapter).removeAt(viewHolder.adapterPosition)
                        }
                    }).attachToRecyclerView(productsView)
                }
                ItemsListMode.GRID -> {
                    productsView.layoutManager = GridLayoutManager(productsView.context, 2)
                    productsAdapter = GridProductsAdapter(
                        initialState.isShoppingCartEnabled,
                        presenter::removeFromFavorites,
                        presenter::addToCart,
                        initialState.canAddOnlyOneItem
                    )
                    productsView.adapter = productsAdapter
                }

            }

            productsView.addItemDecoration(
                DividerDecoration(
                    lineColor = ContextCompat.getColor(productsView.context, R.color.dividerColor40), //цвет разделителя
                    lineWidth = productsView.context.dip(0.5f),//ширина разделителя в пикселях
                    shouldDivide = { childPosition, _ ->
                        when (initialState.catalogMode) {
                            ItemsListMode.LIST -> true
                            // In grid mode every child except the one at itemCount - 2 gets a
                            // divider. With 6 items, position 4 is skipped and positions 0 to 3
                            // and 5 get one.
                            ItemsListMode.GRID -> childPosition != productsView.adapter!!.itemCount - 2
                        }
                    }
                )
            )

            // With change animations off, rows that submitList updates in place redraw without a
            // crossfade. The cast expects the animator to be a SimpleItemAnimator.
            val itemAnimator = productsView.itemAnimator
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =  super.onCreateView(inflater, container, savedInstanceState)

        // Without this flag, the fragment's onCreateOptionsMenu and onOptionsItemSelected are not
        // called.
        setHasOptionsMenu(true)

        return view
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.catalog_products, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Looked up after inflation, since the clear item comes from R.menu.catalog_products.
        applyClearMenuItem(menu.findItem(R.id.catalog_product_clear_favorites))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        when (item.itemId) {
            R.id.catalog_product_clear_favorites -> {
                // Favorites are cleared only through the positive button. The negative button does
                // nothing beyond closing the dialog.
                AlertDialog.Builder(context!!).apply {
                    setTitle(R.string.catalog_favorites_remove_title)
                    setMessage(R.string.catalog_favorites_remove_message)
                    setPositiveButton("Очистить") { _, _ ->
                        presenter.clearFavorites()
                    }
                    setNegativeButton("Отмена") { _, _ -> }
                }.show()
                // Returning true marks the clear item as handled. Every other item falls through
                // to false.
                return true
            }
        }
        return false
    }

    /**
     * Fetched from the base fragment on every access rather than stored in a field.
     */
    private val presenter: FavoriteProductsPresenter get() = getPresenter()

    override fun onViewDestroyed() {}
}
