/*
 * Shows a title and a list of selectable properties in a bottom sheet, and passes each value the
 * user picks to propertyChangeListener. setTitle and setProperties may be called before the view
 * exists: they cache their values, which onViewCreated then applies, and once the view exists they
 * also update it directly. Picks go from PropertiesAdapter through PropertyChangeForwarder, which
 * reads the listener at pick time, so the listener can be replaced whenever needed.
 */
package ru.syneren.eshop.ui.catalog.details.views

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.catalog.model.LabelValue
import ru.syneren.eshop.catalog.model.SelectableProperty
import ru.syneren.eshop.catalog.model.SelectablePropertyWithSelected
import ru.syneren.eshop.ui.BottomSheetFragment
import ru.syneren.eshop.ui.filters.properties.adapter.PropertiesAdapter
import ru.syneren.eshop.ui.utils.decoration.DividerDecoration

class CatalogItemDetailsFragment : BottomSheetFragment() {
    override val contentLayoutId: Int
        get() = layoutResId

    private val layoutResId = R.layout.catalog_item_details_bottom_sheet_fragment
    /**
     * Cached so that properties set before onViewCreated are shown once the list is built.
     */
    private var properties: SelectablePropertyWithSelected? = null
    private var title = ""

    /**
     * Does nothing by default; replacing it later still takes effect because the forwarder looks
     * it up on every change.
     */
    var propertyChangeListener: (SelectableProperty, LabelValue) -> Unit = NoOpPropertyAction::onPropertyValueChanged

    private var adapter: PropertiesAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<RecyclerView>(ViewIds.propertiesList).apply {
            layoutManager = LinearLayoutManager(view.context, RecyclerView.VERTICAL, false)

            adapter = PropertiesAdapter(PropertyChangeForwarder(this@CatalogItemDetailsFragment, view)::onPropertyValueChanged).also {
                it.setProperties(properties)

                // Kept so setProperties can push new data into the live list; dropped again by
                // clearContentViews.
                this@CatalogItemDetailsFragment.adapter = it
            }

            addItemDecoration(
                DividerDecoration(
                    color = ContextCompat.getColor(context, R.color.dividerColor),
                    height = context.dip(1),
                    marginStart = context.dip(16),
                    withStartOffset = true)
            )
        }

        view.findViewById<TextView>(ViewIds.titleText).apply {
            text = title
        }
    }

    fun setTitle(value: String) {
        // Writes the text only while a view exists; the cached title covers a view created later.
        if (view?.findViewById<TextView>(ViewIds.titleText) != null)
            view!!.findViewById<TextView>(ViewIds.titleText).apply {
                text = value
            }
        title = value
    }

    fun setProperties(properties: SelectablePropertyWithSelected?) {
        adapter?.setProperties(properties)
        this.properties = properties
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * From here on, setProperties only caches its argument until onViewCreated builds a new
     * adapter.
     */
    override fun clearContentViews() {
        adapter = null
    }
}
