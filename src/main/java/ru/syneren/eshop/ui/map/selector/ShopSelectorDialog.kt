/*
 * Builds the shop and city selector dialog on BaseScreenView: it reads its presenter from a
 * property reference and supplies SelectorView as view state, with empty implementations for the
 * router and the view methods. In initialize it wires the shared recycler, the search fields, the
 * buttons and the dialog manager. User input flows from the listeners and adapters into presenter
 * calls, while the presenter pushes state back through SelectorView, which reaches the views
 * through findViewById here. The lateinit adapters and dialog manager must be set by initialize
 * before any SelectorView setter uses them.
 */
package ru.syneren.eshop.ui.map.selector

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty0
import org.jetbrains.anko.dip
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.map.ShopsMapDependencies
import ru.syneren.eshop.map.ShopsMapPresenter2
import ru.syneren.eshop.map.ShopsMapRouter2
import ru.syneren.eshop.map.ShopsMapSavedState
import ru.syneren.eshop.map.ShopsMapViewState2
import ru.syneren.eshop.ui.BaseScreenView
import ru.syneren.eshop.ui.map.filter.CitiesAdapter
import ru.syneren.eshop.ui.map.filter.ShopsAdapter
import ru.syneren.eshop.ui.utils.decoration.DividerDecoration
import ru.syneren.eshop.ui.utils.dialogs.EshopDialogManager
import ru.syneren.eshop.ui.utils.view.setRoundedBackground

class ShopSelectorDialog(
    presenterProperty: KProperty0<ShopsMapPresenter2>,
    internal val context: Context
) : BaseScreenView<ShopsMapViewState2, ShopsMapRouter2, ShopsMapSavedState, ShopsMapDependencies, ShopsMapPresenter2>() {

    /**
     * The property's name is used as the screen key, and its value is read once here, so a later
     * reassignment of that property is not seen.
     */
    private val presenterKey = presenterProperty.name
    internal val presenter = presenterProperty.get()
    override fun getPresenter(): ShopsMapPresenter2 = presenter

    private val noopShopsSink: ShopsMapDependencies = NoopShopsSink()
    override fun getRouter(): ShopsMapDependencies = noopShopsSink

    private val selectorView: ShopsMapViewState2 = SelectorView(this)
    override fun getViewState(): ShopsMapViewState2 = selectorView

    private val noopSelectorListener: ShopsMapRouter2 = NoopSelectorListener()
    override fun getViewMethods(): ShopsMapRouter2 = noopSelectorListener

    lateinit var shopsListAdapter: ShopsAdapter
    lateinit var citiesAdapter: CitiesAdapter
    lateinit var dialogManager: EshopDialogManager

    override fun getScreenKey(): String = presenterKey
    override fun getLayoutRes(): Int = R.layout.shops_shops_and_cities_dialog

    /**
     * Looks up a view under the base view's root, with the view type chosen by the caller.
     */
    internal fun <T : View> findViewById(id: Int): T = getRootView().findViewById(id)

    override fun initialize() {
        // The adapters pass item clicks on to the presenter and are created before any view-state
        // setter swaps them into the recycler.
        this.shopsListAdapter = ShopsAdapter { presenter.selectShop(it) }
        this.citiesAdapter = CitiesAdapter { presenter.selectCity(it) }

        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager =
            LinearLayoutManager(context)
        val dividerColor = ContextCompat.getColor(context!!, R.color.dividerColor)
        findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(
            DividerDecoration(
                dividerColor,
                1
            )
        )

        // Clearing either search field fires its watcher, so the presenter receives an empty
        // query.
        findViewById<EditText>(ViewIds.searchCityEdit).addTextChangedListener(CitySearchWatcher(owner = this))
        findViewById<EditText>(ViewIds.searchCityEdit).onFocusChangeListener = CitySearchFocusListener(this)
        findViewById<ImageView>(ViewIds.clearSearchCityEdit).setOnClickListener(CitySearchClearListener(this))

        findViewById<EditText>(ViewIds.searchShopEdit).addTextChangedListener(ShopSearchWatcher(owner = this))
        findViewById<EditText>(ViewIds.searchShopEdit).onFocusChangeListener = ShopSearchFocusListener(this)
        findViewById<ImageView>(ViewIds.clearSearchShopEdit).setOnClickListener(ShopSearchClearListener(this))

        findViewById<TextView>(ViewIds.selectCityButton).setOnClickListener(SelectCityClickListener(this))
        // Anko's dip converts 12 dp to pixels for the rounded background.
        findViewById<TextView>(ViewIds.selectCityButton).setRoundedBackground(
            context!!.dip(
                12
            )
        )

        // Built last, with a callback that calls presenter.dismissDialog().
        dialogManager = EshopDialogManager(getRootView(), { presenter.dismissDialog() })
    }

}
