/*
 * Shows a dialog for picking a city on top of the generic list selector. It supplies the layout
 * and the city list view, labels each city by its name, and treats two cities as the same item
 * when their ids match. Its view state adds a search query and a flag for whether search is shown.
 * Each change is written straight into the query field and its divider. Typing in the query field
 * goes to the presenter, which can then set q again; the setter skips the field update when the
 * text already matches.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty0
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.cityselection.CitySelectionPresenter
import ru.syneren.eshop.cityselection.CitySelectionViewState
import ru.syneren.eshop.ui.ItemDiffCallback

class CitiesDialogComponent(
    presenterProperty: KProperty0<CitySelectionPresenter>,
) : OrderSelectorDialogComponent<City, CitySelectionViewState, CitySelectionPresenter>(
    presenterProperty,
    { it.name },
    ItemDiffCallback { a, b -> a.id == b.id }
) {

    override fun getLayoutRes(): Int =
        R.layout.shopping_cart_order_creation_cities_dialog

    override val itemsView: RecyclerView
        get() = containerView!!.findViewById<RecyclerView>(ViewIds.citiesView)!!

    // An inner class, so its setters can reach containerView; the setters touch views, so the
    // container must be laid out before the presenter writes state, or the !! throws.
    inner class QueryViewState: ViewState(), CitySelectionViewState {

        private var query = ""

        override var q: String get() =
            query

        set(value) {
            val prev = containerView!!.findViewById<EditText>(ViewIds.qEdit)
            // Calling setText with the same text would fire the text watcher again and send the
            // same query back to the presenter, so the field is only rewritten when it differs.
            if (value != prev.text.toString()) {
                containerView!!.findViewById<EditText>(ViewIds.qEdit).setText(value)
            }
            query = value
        }

        private var visible = false

        override var isSearchVisible: Boolean get() =
            visible

        set(value) {
            // The query field and its divider are always shown or hidden together.
            containerView!!.findViewById<EditText>(ViewIds.qEdit).setVisibility(if (value) View.VISIBLE else View.GONE)
            containerView!!.findViewById<View>(ViewIds.qDivider).setVisibility(if (!value) View.GONE else View.VISIBLE)
            visible = value
        }
    }

    // A single instance is returned from every getViewState call, so presenter writes always land
    // in the same backing fields.
    private val viewState = QueryViewState()

    override fun getViewState(): CitySelectionViewState = viewState

    override fun initView() {
        // Super must run first: it creates the adapter and dialog manager that the inherited view
        // state setters use.
        super.initView()
        containerView!!.findViewById<EditText>(ViewIds.qEdit).addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A null editable is reported as an empty query.
                presenter.onQueryChanged(editable?.toString() ?: "")
            }

            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
            }

        })
    }
}
