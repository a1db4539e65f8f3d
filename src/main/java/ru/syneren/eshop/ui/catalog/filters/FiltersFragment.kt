/*
 * Shows the catalog filter list and lets the user open a filter's values, clear the filters or
 * apply them. createPresenter builds a FiltersPresenter from the Args. createRouter hands the
 * presenter an object that navigates to value selection or exits. createViewState returns a holder
 * whose selectedFilter setter pushes each selection into the adapter. initViews creates that
 * adapter, so selectedFilter must not be reassigned before initViews runs.
 */
package ru.syneren.eshop.ui.catalog.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.catalog.model.CatalogFilterWrapper
import ru.syneren.eshop.catalog.model.MultiSelect
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters
import ru.syneren.eshop.presentation.catalog.FilterValuesView
import ru.syneren.eshop.presentation.catalog.FiltersPresenter
import ru.syneren.eshop.presentation.catalog.FiltersView
import ru.syneren.eshop.presentation.catalog.FiltersViewState
import ru.syneren.eshop.presentation.catalog.FiltersViewStateHolder
import ru.syneren.eshop.ui.ArgsFragmentFeature
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.FragmentHost
import ru.syneren.eshop.ui.dip
import ru.syneren.eshop.ui.utils.decorations.DividerDecoration

class FiltersFragment : BaseScreenFragment<FiltersViewStateHolder, FiltersView, FiltersViewState, FilterValuesView,FiltersPresenter, FiltersFragment.Args>() {

    /**
     * Serves as the presenter's router: showing values opens value selection with the current
     * values, or an empty list when they are null, and clearing exits.
     */
    private val filterSelectListener = object : FilterValuesView {
        override fun showFilterValues(filter: MultiSelect, selectedValues: List<String>?) {
            // Opens the value selection screen with swipe and source flags set
            router.navigateTo(ArgsFragmentFeature(SelectValuesArgs(filter, selectedValues.orEmpty()), true, true))
        }

        override fun clearSelection() {
            router.exit()
        }
    }

    /**
     * Empty, since FiltersView has no abstract members to implement.
     */
    private val filtersListener = object : FiltersView {

    }

    /**
     * Assigned in initViews; reading it earlier, as the view-state setter does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var filtersAdapter : FiltersAdapter

    override fun initViews() {
        filtersAdapter = FiltersAdapter(presenter)
        requireView().findViewById<RecyclerView>(ViewIds.filtersView).adapter = filtersAdapter
        // context!! throws if the fragment is detached; the decoration gets the divider colour, a
        // 0.5 dip value and two 16 dip values.
        requireView().findViewById<RecyclerView>(ViewIds.filtersView).addItemDecoration(
            DividerDecoration(
                ContextCompat.getColor(
                    context!!,
                    R.color.dividerColor
                ),
                dip(0.5f),
                dip(16),
                dip(16)
            )
        )
        // Fills the list once; later selection changes reach the adapter only through the view
        // state's setter.
        filtersAdapter.submitList(presenter.getFilters())
        requireView().findViewById<FloatingActionButton>(ViewIds.confirmFiltersButton).setOnClickListener {
            presenter.applyFilters()
        }
    }

    override val backIconRes: Int? = R.drawable.main_back

    override val layoutId: Int
        get() = R.layout.catalog_filters_fragment

    override val toolbar: Toolbar
        get() = requireView().findViewById(ViewIds.toolbar)

    override val serializer: KSerializer<Args>
        get() = Args.serializer()

    /**
     * Unwraps each CatalogFilterWrapper to its filter and passes previousSelected as is, including
     * null.
     */
    override fun createPresenter(): FiltersPresenter = FiltersPresenter(
        args.filters.map { it.filter },
        args.previousSelected
    )

    override fun createViewState(): FiltersViewStateHolder = object: FiltersViewStateHolder {
        // The initializer writes the backing field directly, so the setter and its adapter call
        // run only on later assignments.
        override var selectedFilter : SelectedCatalogFilters = SelectedCatalogFilters.empty()
        set(value) {
            // The adapter is updated before the field, so if this line throws, the old selection
            // stays stored.
            filtersAdapter.selected = value
            field = value
        }
    }

    override fun createRouter(): FilterValuesView = filterSelectListener

    override fun createViewMethods(): FiltersView {
        return filtersListener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?  = super.onCreateView(inflater, container, savedInstanceState).also { setHasOptionsMenu(true) }

    /**
     * Only the cancel item is consumed, by calling clearFilters; any other id returns false so it
     * is left to other handlers.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when(item.itemId){
            R.id.catalog_filters_cancel_item_menu -> { presenter.clearFilters(); true}
            else -> false
        }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the cancel item in group 1 at order 0, shown in the toolbar when there is room;
        // onOptionsItemSelected matches its id.
        menu.add(1, R.id.catalog_filters_cancel_item_menu, 0, R.string.catalog_filters_cancel)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    /**
     * Written and read by FiltersArgsSerializer; the FragmentHost base receives this fragment's
     * constructor reference.
     */
    @Serializable(with = FiltersArgsSerializer::class)
    data class Args(
        val filters: List<CatalogFilterWrapper>,
        val previousSelected: SelectedCatalogFilters?
    ) : FragmentHost<FiltersFragment>(::FiltersFragment)


    private val presenter: FiltersPresenter get() = getPresenter()

    /**
     * Does nothing; filtersAdapter keeps the old adapter until initViews assigns a new one.
     */
    override fun onViewDestroyed() {}
}

/** The filters screen's args under the name its callers use */
typealias FiltersArgs = FiltersFragment.Args
