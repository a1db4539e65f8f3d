/*
 * Search screen with a query field and a list of suggestions. Typed and submitted text goes to
 * CatalogSearchPresenter. The presenter fills the view state's suggestions, which are pushed
 * straight into the adapter. Through DelayedActions the presenter schedules work on a Handler,
 * with at most one action pending at a time, and reports load errors. Through SearchActions it
 * opens item details or the product list. initViews must run before any suggestions are assigned,
 * because the view-state setter uses the adapter created there.
 */
package ru.syneren.eshop.ui.catalog.search

import android.graphics.Color
import android.os.Handler
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.colorAttr
import org.jetbrains.anko.dip
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.presentation.catalog.CatalogSearchPresenter
import ru.syneren.eshop.presentation.catalog.SuggestionsState
import ru.syneren.eshop.presentation.catalog.DelayedActions
import ru.syneren.eshop.presentation.catalog.SearchActions
import ru.syneren.eshop.presentation.catalog.SearchEmptyState
import ru.syneren.eshop.ui.ArgsScreen
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.catalog.details.CatalogItemDetailsArgs
import ru.syneren.eshop.ui.catalog.products.ProductsArgs
import ru.syneren.eshop.ui.catalog.search.adapter.SuggestionsAdapter
import ru.syneren.eshop.ui.utils.decoration.DividerDecoration

class CatalogSearchFragment :
    BaseScreenFragment<
            SuggestionsState,
            DelayedActions,
            SearchEmptyState,
            SearchActions,
            CatalogSearchPresenter,
            Args>() {

    override val layoutId = R.layout.catalog_search_fragment
    override val backIconRes: Int? = R.drawable.main_back
    override val toolbar: Toolbar get() = requireView().findViewById(ViewIds.toolbar)

    /**
     * Assigned in initViews; the view-state setter dereferences it, so assigning suggestions
     * earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var suggestionsAdapter: SuggestionsAdapter
    private val handler = Handler()
    /**
     * The single scheduled action, kept so a newer postDelayed or view destruction can remove it
     * from the handler.
     */
    private var pendingRunnable: Runnable? = null


    override fun createPresenter(): CatalogSearchPresenter {
        return CatalogSearchPresenter()
    }

    override fun createViewState(): SuggestionsState {
        return object : SuggestionsState {
            override var suggestions: List<CatalogItemWithRemains> = emptyList()
                set(suggestions) {
                    // The adapter gets every assignment, including a repeat of the same list,
                    // before the backing field is updated.
                    suggestionsAdapter.setSuggestions(suggestions)
                    field = suggestions
                }
        }
    }

    override fun initViews() {
        val searchView = requireView().findViewById<SearchView>(ViewIds.searchView)

        // Цвет введённого текста и подсказки
        searchView.findViewById<TextView>(R.id.search_src_text).apply {
            setTextColor(Color.BLACK)
            setHintTextColor(Color.parseColor("#BEBEBE"))
        }
        searchView.isIconified = false // ⬅️ это сразу показывает поле ввода
        // Убираем иконку лупы
        searchView.findViewById<ImageView>(R.id.search_mag_icon)?.apply {
            // Clearing the drawable alone would leave its space; maxWidth 0, which ImageView
            // honours only with adjustViewBounds, plus wrap-content params collapse the icon's
            // width.
            setImageDrawable(null)
            adjustViewBounds = true
            maxWidth = 0
            layoutParams = LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        }

        // Цвет крестика очистки
        searchView.findViewById<ImageView>(R.id.search_close_btn)?.apply {
            // The colour comes from the theme attribute; mutate keeps the tint from changing other
            // users of the same drawable resource.
            val xmlColor = context.colorAttr(R.attr.titleTextColor)
            setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.catalog_search_close)
                    ?.let { DrawableCompat.wrap(it).mutate().also { wrapped -> DrawableCompat.setTint(wrapped, xmlColor) } }
            )
        }

        // Слушатель ввода текста
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String?): Boolean {
                // A null query becomes an empty string, so the presenter always receives non-null
                // text.
                presenter.onQueryTextChanged(newText.orEmpty())
                return false
            }

            override fun onQueryTextSubmit(query: String?): Boolean {
                presenter.submitSearch(query.orEmpty())
                // Dropping focus ends editing after submit; returning false leaves default submit
                // handling to SearchView.
                searchView.clearFocus()
                return false
            }
        })

        // Список подсказок
        suggestionsAdapter = SuggestionsAdapter(requireView().findViewById<SearchView>(ViewIds.searchView), presenter::onItemSelected)
        requireView().findViewById<RecyclerView>(ViewIds.suggestionsRecyclerView).apply {
            adapter = suggestionsAdapter
            // Content changes in the adapter do not change the list's own size.
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            // One-dp dividers inset by 16 dp between suggestions.
            addItemDecoration(DividerDecoration(
                color = ContextCompat.getColor(context, R.color.dividerColor),
                height = dip(1),
                margin = dip(16)
            ))
        }
    }

    /**
     * Handed to the presenter as its view methods via createViewMethods.
     */
    private val viewCallbacks = object : DelayedActions {
        override fun postDelayed(duration: Long, action: () -> Unit) {
            // Only the latest request survives. For example, posting 300 ms at t=0 and again 300
            // ms at t=100 runs only the second action, at t=400.
            cancel()
            pendingRunnable = Runnable(action)
            handler.postDelayed(pendingRunnable, duration)
        }

        // Not part of DelayedActions; it is reachable because the property keeps the anonymous
        // object's type.
        fun cancel() {
            pendingRunnable?.let { handler.removeCallbacks(it) }
            pendingRunnable = null
        }

        override fun showLoadingError() {
            // requireContext throws if the fragment is no longer attached.
            Toast.makeText(requireContext(), R.string.catalog_error_loading, Toast.LENGTH_LONG)
                .show()
        }
    }

    override val serializer = Args.serializer()
    override fun createViewMethods(): DelayedActions = viewCallbacks
    /**
     * Navigation requests from the presenter are handled by this object.
     */
    override fun createRouter(): SearchActions = actions

    private val actions: SearchActions = object : SearchActions {
        override fun onItemClick(product: CatalogItemWithRemains) {
            // The details screen is built from the product's id, with an empty list and false as
            // its other arguments.
            router.navigateTo(
                ArgsScreen(
                    CatalogItemDetailsArgs(product.id, listOf(), false),
                    true,
                    true
                )
            )
        }

        override fun onQuerySubmitted(query: String) {
            router.navigateTo(
                ArgsScreen(
                    ProductsArgs(query, null, null, query),
                    true,
                    true
                )
            )
        }
    }

    /**
     * Looked up through getPresenter on every access rather than cached here.
     */
    private val presenter: CatalogSearchPresenter get() = getPresenter()

    override fun onViewDestroyed() {
        // Removes any pending delayed action, so it cannot run after the view is gone.
        viewCallbacks.cancel()
    }
}
