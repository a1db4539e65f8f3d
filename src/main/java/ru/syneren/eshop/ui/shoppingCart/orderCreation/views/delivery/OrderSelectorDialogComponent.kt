package ru.syneren.eshop.ui.shoppingCart.orderCreation.views.delivery

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import kotlin.reflect.KProperty0
import ru.syneren.eshop.presentation.shoppingCart.orderCreation.selectors.OrderSelectorPresenter
import ru.syneren.eshop.presentation.shoppingCart.orderCreation.selectors.OrderSelectorRouter
import ru.syneren.eshop.presentation.shoppingCart.orderCreation.selectors.OrderSelectorView
import ru.syneren.eshop.ui.LifecycleComponent
import ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters.OrderCreationPropertiesAdapter
import ru.syneren.eshop.ui.utils.dialogs.EshopDialogManager

abstract class OrderSelectorDialogComponent<T, TState: OrderSelectorView.State<T>, TPresenter: OrderSelectorPresenter<T, TState>>(
    presenterProperty: KProperty0<TPresenter>,
    private val format: (T) -> CharSequence,
    private val diffCallback: DiffUtil.ItemCallback<T>,
) :
    LifecycleComponent<TState, OrderSelectorView.Methods, OrderSelectorView.InitialState, OrderSelectorRouter, OrderSelectorPresenter<T, TState>>() {

    override val presenter: TPresenter = presenterProperty.get()

    override val key: String = presenterProperty.name

    override val router: OrderSelectorRouter = object : OrderSelectorRouter {}

    override val viewMethods: OrderSelectorView.Methods = object : OrderSelectorView.Methods {}

    private lateinit var itemsAdapter: OrderCreationPropertiesAdapter<T>

    private lateinit var dialogManager: EshopDialogManager

    override fun initView() {
        itemsAdapter = OrderCreationPropertiesAdapter(
            { presenter.selectItem(it) },
            format,
            diffCallback,
        )
        itemsView.adapter = itemsAdapter
        itemsView.addItemDecoration(DividerItemDecoration(rootView.context, DividerItemDecoration.VERTICAL))

        dialogManager = EshopDialogManager(rootView) {
            presenter.hideDialog()
        }
    }

    abstract val itemsView: RecyclerView

    open inner class ViewState : OrderSelectorView.State<T> {

        private var items: List<T> = emptyList()

        override fun getValues(): List<T> =
            items

        override fun setValues(value: List<T>) {
            itemsAdapter.setValues(value)
            items = value
        }

        private var item: T? = null

        override fun getSelectedValue(): T? =
            item

        override fun setSelectedValue(value: T?) {
            itemsAdapter.selectedValue = value
            item = value
        }

        private var selected = false

        override fun isDialogShowed(): Boolean {
            return selected
        }

        override fun setDialogShowed(value: Boolean) {
            if (value) {
                dialogManager.show()
            } else {
                dialogManager.hide()
            }
            selected = value
        }

    }
}
