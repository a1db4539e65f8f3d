/*
 * Builds a screen on BaseScreenFragment that lists a catalog item's remains by city and shop. The
 * base class is parameterised with the view, listener, state, marker, presenter and Args types,
 * and this class supplies one object for each. It passes the Args product to a
 * CatalogItemPresenter and gives a CatalogRemainsView that writes state into the views. It also
 * creates the CatalogItemRemainsAdapter that feeds the list.
 */
package ru.syneren.eshop.ui.catalog.remains

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlinx.serialization.KSerializer
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.presentation.catalog.CatalogItemPresenter
import ru.syneren.eshop.presentation.catalog.CatalogListener
import ru.syneren.eshop.presentation.catalog.CatalogMarker
import ru.syneren.eshop.presentation.catalog.FilterPropertiesView
import ru.syneren.eshop.presentation.catalog.InitialState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.catalog.remains.adapters.CatalogItemRemainsAdapter

class CatalogItemRemainsFragment :
    BaseScreenFragment<FilterPropertiesView, CatalogListener, InitialState, CatalogMarker, CatalogItemPresenter, Args>() {
    override val layoutId = R.layout.catalog_remains_fragment
    /**
     * The toolbar is looked up on each access, so reading it needs a live view; otherwise
     * requireView throws IllegalStateException.
     */
    override val toolbar: Toolbar get() = requireView().findViewById(ViewIds.toolbar)
    override val backIconRes: Int? = R.drawable.main_back

    override val serializer: KSerializer<Args> = Args.serializer()

    /**
     * createRouter returns a NoopPresenter and createViewMethods returns an EmptyRouter; neither
     * class declares any members.
     */
    override fun createRouter(): CatalogMarker = NoopPresenter(this)
    override fun createViewMethods(): CatalogListener = EmptyRouter()

    override fun createPresenter(): CatalogItemPresenter {
        return CatalogItemPresenter(args.product)
    }

    /**
     * This must run before CatalogRemainsView.remains is assigned, because that setter reads the
     * lateinit adapter created here.
     */
    override fun initViews() {
        catalogItemRemainsAdapter = CatalogItemRemainsAdapter()
        requireView().findViewById<RecyclerView>(ViewIds.remainsView).apply {
            adapter = catalogItemRemainsAdapter
        }
        requireView().findViewById<RecyclerView>(ViewIds.remainsView).addItemDecoration(
            DividerItemDecoration(requireContext(), RecyclerView.VERTICAL)
        )

    }

    override fun createViewState(): FilterPropertiesView {
        return CatalogRemainsView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The adapter is shared with CatalogRemainsView. Reading it before initViews has run throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var catalogItemRemainsAdapter: CatalogItemRemainsAdapter

    override fun onViewDestroyed() {}
}
