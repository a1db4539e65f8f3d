/*
 * Shows one filter's allowed values for selection, inside the generic BaseScreenFragment screen.
 * The presenter is built from the screen args, which carry the filter and the initially selected
 * values. The list is filled once from that filter's allowedValues. The confirm button and a
 * cancel menu item route user actions to the presenter.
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
import kotlinx.android.synthetic.main.catalog_filters_select_fragment.*
import kotlinx.android.synthetic.main.catalog_filters_select_fragment.toolbar as toolbarView
import kotlinx.serialization.KSerializer as p
import ru.eshop.theox.R
import ru.syneren.eshop.presentation.catalog.FilterValuesPresenter
import ru.syneren.eshop.presentation.catalog.SelectedValuesState
import ru.syneren.eshop.presentation.catalog.SelectedValuesView
import ru.syneren.eshop.presentation.catalog.SelectedValuesViewModel
import ru.syneren.eshop.presentation.catalog.SelectedValuesViewState
import ru.syneren.eshop.ui.BaseScreenFragment
import ru.syneren.eshop.ui.dip
import ru.syneren.eshop.ui.utils.decoration.DividerDecoration

class SelectFilterValuesFragment : BaseScreenFragment<
        SelectedValuesViewModel,
        SelectedValuesViewState,
        SelectedValuesState,
        SelectedValuesView,
        FilterValuesPresenter,
        SelectValuesArgs
        >() {

    private lateinit var selectFilterValuesAdapter: SelectFilterValuesAdapter

    // createRouter returns stateListener, and createViewMethods returns filtersListener. The empty
    // object compiles only if SelectedValuesViewState has no abstract members.
    private val stateListener: SelectedValuesView = BackNavListener(this)
    private val filtersListener: SelectedValuesViewState = object : SelectedValuesViewState {}

    override fun createPresenter(): FilterValuesPresenter {
        return FilterValuesPresenter(args.filter, args.initialSelectedValues)
    }

    override fun createViewState(): SelectedValuesViewModel {
        return SelectedValuesHolder(this)
    }

    override val layoutId: Int
        get() = R.layout.catalog_filters_select_fragment

    override val backIconRes: Int?
        get() = R.drawable.main_back

    override val toolbar: Toolbar
        get() = toolbarView!!

    override val serializer: p<SelectValuesArgs>
        get() = SelectValuesArgs.serializer()

    override fun initViews() {
        // This must run before anything reads valuesAdapter, because the lateinit field throws
        // until it is assigned.
        selectFilterValuesAdapter = SelectFilterValuesAdapter(presenter)

        valuesView.adapter = selectFilterValuesAdapter
        valuesView.addItemDecoration(
            DividerDecoration(
                color = ContextCompat.getColor(context!!, R.color.dividerColor),
                size = dip(0.5f),
                paddingLeft = dip(16),
                paddingRight = dip(16)
            )
        )

        // The list is submitted only here, so later changes to the presenter's filter are not
        // reflected.
        selectFilterValuesAdapter.submitList(presenter.getFilter().allowedValues)

        confirmButton.setOnClickListener(SelectValuesClickListener(this))

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Without this call, onCreateOptionsMenu is never invoked and the cancel item never
        // appears.
        setHasOptionsMenu(true)

        return view
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Returning false for other items lets the menu dispatch continue to other handlers.
        return if (item.itemId == R.id.catalog_filters_cancel_item_menu) {
            presenter.clearSelection()
            true
        } else {
            false
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // The item goes in group 1 with no ordering preference, and shows in the toolbar when
        // there is room.
        menu.add(1, R.id.catalog_filters_cancel_item_menu, Menu.NONE, R.string.catalog_filters_cancel)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }


    override fun createRouter(): SelectedValuesView = stateListener

    override fun createViewMethods(): SelectedValuesViewState = filtersListener

    internal val presenter: FilterValuesPresenter get() = getPresenter()

    // Callers see the adapter typed as FilterValuesAdapter, so SelectFilterValuesAdapter must be a
    // subtype of it.
    internal val valuesAdapter: FilterValuesAdapter get() = selectFilterValuesAdapter

    override fun onViewDestroyed() {}
}
