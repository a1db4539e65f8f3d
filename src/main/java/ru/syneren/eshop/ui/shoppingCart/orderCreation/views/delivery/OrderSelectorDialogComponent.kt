/*
 * Base for dialogs that pick one item from a list. It gets its presenter from a property
 * reference, plus a label formatter and a diff callback. initView, run by initialize, builds the
 * adapter, which sends taps to presenter.selectItem. It attaches the adapter to the subclass's
 * itemsView with vertical dividers and creates a dialog manager whose dismiss callback calls
 * presenter.hideDialog. ViewState pushes each values, selectedValue and isDialogShowed write into
 * the adapter or dialog manager, and its getters return the last written value. These setters
 * depend on initView having run first.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty0
import ru.syneren.eshop.cityselection.CitySelectionEffect as OrderSelectorRouter
import ru.syneren.eshop.cityselection.CitySelectionIntent
import ru.syneren.eshop.cityselection.CitySelectionModel
import ru.syneren.eshop.cityselection.SelectionPresenter as OrderSelectorPresenter
import ru.syneren.eshop.cityselection.SelectionViewState
import ru.syneren.eshop.ui.BaseScreenView
import ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters.OrderCreationPropertiesAdapter
import ru.syneren.eshop.ui.utils.dialogs.EshopDialogManager

abstract class OrderSelectorDialogComponent<T : Any, TState: SelectionViewState<T>, TPresenter: OrderSelectorPresenter<T, TState>>(
    presenterProperty: KProperty0<TPresenter>,
    private val format: (T) -> CharSequence,
    private val diffCallback: DiffUtil.ItemCallback<T>,
) :
    BaseScreenView<TState, CitySelectionIntent, CitySelectionModel, OrderSelectorRouter, OrderSelectorPresenter<T, TState>>() {

    /**
     * The presenter is read from the property once, at construction.
     */
    internal val presenter: TPresenter = presenterProperty.get()

    /**
     * The property's name serves as the screen key, so components built from differently named
     * properties get different keys.
     */
    private val key: String = presenterProperty.name

    private val router: OrderSelectorRouter = object : OrderSelectorRouter {}

    private val viewMethods: CitySelectionIntent = object : CitySelectionIntent {}

    override fun getScreenKey(): String = key

    override fun getViewMethods(): CitySelectionIntent = viewMethods

    override fun getPresenter(): TPresenter = presenter

    override fun getRouter(): OrderSelectorRouter = router

    override fun initialize() = initView()

    /**
     * Both lateinit fields are set only in initView; touching them earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var itemsAdapter: OrderCreationPropertiesAdapter<T>

    private lateinit var dialogManager: EshopDialogManager

    open fun initView() {
        itemsAdapter = OrderCreationPropertiesAdapter(
            { presenter.selectItem(it) },
            format,
            diffCallback,
        )
        itemsView.adapter = itemsAdapter
        itemsView.addItemDecoration(DividerItemDecoration(getRootView().context, DividerItemDecoration.VERTICAL))

        dialogManager = EshopDialogManager(getRootView()) {
            presenter.hideDialog()
        }
    }

    /**
     * Subclasses find this view in their own layout; initView uses it, so it must exist once the
     * layout is inflated.
     */
    abstract val itemsView: RecyclerView

    open inner class ViewState : SelectionViewState<T> {

        private var items: List<T> = emptyList()

        override var values: List<T> get() =
            items

        set(value) {
            // The adapter gets the new list first, then the copy returned by the getter is
            // updated.
            itemsAdapter.submitList(value)
            items = value
        }

        private var item: T? = null

        override var selectedValue: T? get() =
            item

        set(value) {
            // The adapter is told which item to mark as selected; null clears the mark.
            itemsAdapter.selectedValue = value
            item = value
        }

        private var selected = false

        override var isDialogShowed: Boolean get() {
            return selected
        }

        set(value) {
            // true opens the dialog and false closes it; the stored flag follows only after the
            // manager call.
            if (value) {
                dialogManager.show()
            } else {
                dialogManager.hide()
            }
            selected = value
        }

    }
}
