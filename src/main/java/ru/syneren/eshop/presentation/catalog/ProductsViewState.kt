package ru.syneren.eshop.presentation.catalog

import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer
import kotlin.reflect.KMutableProperty0
import ru.syneren.eshop.catalog.model.SortType
import ru.syneren.eshop.checkout.CartItem

/**
 * The product list's state as [presenter] writes it: the values are kept by the presenter and pushed into every
 * newly attached [view] (the title of the list first, the loading shown, no items yet, the cheapest first, the sort
 * and filter buttons hidden until the list has filters).
 */
internal class ProductsViewState(presenter: ProductsPresenter, view: FilterView) : FilterView {

    private var keptTitle: String? by presenter.bindProperty(
        FilterViewProperty<String?>(view, "title", { it.title }, { v, value -> v.title = value }).typed(),
        presenter.title
    )
    private var keptLoadingShowed: Boolean by presenter.bindProperty(
        FilterViewProperty<Boolean>(view, "isLoadingShowed", { it.isLoadingShowed }, { v, value -> v.isLoadingShowed = value }).typed(),
        true
    )
    private var keptCategories: List<CartItem>? by presenter.bindProperty(
        FilterViewProperty<List<CartItem>?>(view, "categories", { it.categories }, { v, value -> v.categories = value }).typed(),
        null
    )
    private var keptOrder: SortType by presenter.bindProperty(
        FilterViewProperty<SortType>(view, "currentCategory", { it.currentCategory }, { v, value -> v.currentCategory = value }).typed(),
        SortType.PRICE_MIN
    )
    private var keptNotMainScreen: Boolean by presenter.bindProperty(
        FilterViewProperty<Boolean>(view, "isNotMainScreen", { it.isNotMainScreen }, { v, value -> v.isNotMainScreen = value }).typed(),
        false
    )

    override fun getTitle(): String? = keptTitle

    override fun setTitle(title: String?) {
        keptTitle = title
    }

    override fun isLoadingShowed(): Boolean = keptLoadingShowed

    override fun setLoadingShowed(show: Boolean) {
        keptLoadingShowed = show
    }

    override fun getCategories(): List<CartItem>? = keptCategories

    override fun setCategories(categories: List<CartItem>?) {
        keptCategories = categories
    }

    override fun getCurrentCategory(): SortType = keptOrder

    override fun setCurrentCategory(selectedOrder: SortType) {
        keptOrder = selectedOrder
    }

    override fun isNotMainScreen(): Boolean = keptNotMainScreen

    override fun setNotMainScreen(isNotMainScreen: Boolean) {
        keptNotMainScreen = isNotMainScreen
    }
}

/** A property of a [FilterView] (whose properties are get/set methods) as a property reference, for bindProperty */
internal class FilterViewProperty<T>(
    view: FilterView,
    private val propertyName: String,
    private val read: (FilterView) -> T,
    private val write: (FilterView, T) -> Unit
) : MutablePropertyReference0(view) {

    override fun get(): Any? = read(receiver as FilterView)

    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) = write(receiver as FilterView, value as T)

    override val name: String
        get() = propertyName

    override fun getOwner(): KDeclarationContainer = Reflection.getOrCreateKotlinClass(FilterView::class.java)

    override fun getSignature(): String = propertyName

    @Suppress("UNCHECKED_CAST")
    fun typed(): KMutableProperty0<T> = this as KMutableProperty0<T>
}
