/*
 * Presents a product list whose source is a search query, a category id or a fixed list of product
 * ids, checked in that order. Paging state (offset, loaded ids, last-page flag) and the selected
 * filters live on the presenter. Every reload resets paging and then calls loadProducts, which
 * builds the request and passes it to the catalog loader. On attach, filters from a shared holder
 * are compared with the current ones to decide whether to reload. Cart updates rewrite the
 * quantity of each shown item from the cart's data.
 */
package ru.syneren.eshop.presentation.catalog

import ru.syneren.eshop.domain.catalog.GetCategoryUseCase
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.MainSection
import ru.syneren.eshop.cart.usecase.IncreaseOrSwitchCatalogItemCommand as AddToShoppingCartCommand
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase as ShoppingCartUseCase
import ru.syneren.eshop.domain.catalog.CatalogParams
import ru.syneren.eshop.presentation.catalog.CategoriesPresenter
import ru.syneren.eshop.domain.catalog.CategoryIdFilters
import ru.syneren.eshop.domain.catalog.GetCategoryParams
import ru.syneren.eshop.domain.catalog.GetProductsUseCase
import ru.syneren.eshop.domain.catalog.ProductsIdsParams
import ru.syneren.eshop.domain.catalog.QueryFilters
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.CatalogWithFilters
import ru.syneren.eshop.catalog.model.SelectedCatalogFilters
import ru.syneren.eshop.catalog.model.SortType
import ru.syneren.eshop.kodein
import ru.syneren.eshop.presentation.BasePresenter2

class ProductsPresenter(
        internal val title: String?,
        private val categoryId: String?,
        private val productIds: List<String>?,
        private val query: String?
) : BasePresenter2<FilterView,ActionCallback,ViewInitialState,ProductsView>() {

    /**
     * Read on every attach; a non-null value replaces the current selected filters.
     */
    private val resultFiltersHolder: ResultPriceRangeHolder by kodein.instance()

    private val analyticsSender: CategoriesView by kodein.instance()

    internal val configuration: Configuration by kodein.instance()

    override val initialState: ViewInitialState

    /**
     * While true, loadNextPage does nothing; reload clears it.
     */
    internal var isLastPageLoaded = false

    init {
        // The initial state is built once from configuration; the shopping cart counts as enabled
        // only when the menu map contains SHOPPING_CART.
        val isAddOnlyOneItem = configuration.catalog.canOnlyAddOneItem
        val isEnableShoppingCart = MainSection.SHOPPING_CART in configuration.menuItemMap
        val catalogMode = configuration.catalog.itemsListMode
        initialState = ViewInitialState(isAddOnlyOneItem, isEnableShoppingCart, catalogMode)
    }

    /**
     * Sent with query and category requests as the paging position; reload sets it back to 0.
     */
    internal var currentOffset: Long by stateProperty(initialValue = 0L)

    internal var catalogWithFilters: CatalogWithFilters? by stateProperty(initialValue = null)

    internal var loadedIds: List<String> = emptyList()

    /** True while a page of the list is being loaded */
    internal var productsLoaded = false

    /**
     * Every product request goes through this loader; loadProducts is its only caller here.
     */
    private val catalogExecutor = loader(kodein.direct.instance<GetProductsUseCase>(),
            ItemsFlowSupplier(this@ProductsPresenter), { true }, false, SortedProductsExecutor(this@ProductsPresenter)::invoke)

    /**
     * Runs only for the category source, on every loadProducts call, including calls for later
     * pages.
     */
    private val categoryExecutor = executor(
            kodein.direct.instance<GetCategoryUseCase>(),
            action = LoadCategoriesSuspendLambda( (this@ProductsPresenter) )::invoke)

    // Обновляем цены позиций списка по свежему состоянию корзины
    private val updateShoppingCartExecutor = bind(kodein.direct.instance<ShoppingCartUseCase>()) { deferred, _ ->
        val ss = deferred.await()
        viewState.run {
            // Each item's quantity is set from the cart's getItemPrice for its id, or 0F when the
            // cart returns null; a null list stays null.
            categories = categories?.map { it.copy(quantity = ss.getItemPrice(it.catalogItem.id) ?: 0F) }
        }
    }

    private var selectedFilters: SelectedCatalogFilters? by stateProperty(initialValue = null)

    // Параметры запроса зависят от источника: поиск, категория или список id
    private fun loadProducts() {
        // Precedence example: with both query and categoryId set, search params are built and no
        // category request is made.
        val params: CatalogParams? = when {
            query != null -> {
                QueryFilters(query, selectedFilters, catalogWithFilters?.filters,
                        viewState.currentCategory, currentOffset)
            }
            categoryId != null -> {
                categoryExecutor.execute(GetCategoryParams(categoryId))
                CategoryIdFilters(categoryId, selectedFilters,
                        catalogWithFilters?.filters,
                        viewState.currentCategory, currentOffset)
            }
            productIds != null -> {
                // Id-list params carry no filters, sort or offset.
                ProductsIdsParams(productIds)
            }
            else -> {
                null
            }
        }

        // With no source at all, nothing is requested and no error is raised.
        params ?: run {
            return
        }

        catalogExecutor.execute(params!!)
    }

    /**
     * Paging is reset before loadProducts so that the request is built with offset 0 and an empty
     * id list.
     */
    private fun reload() {
        currentOffset = 0
        loadedIds = emptyList()
        isLastPageLoaded = false
        loadProducts()
    }

    fun loadNextPage() {
        if (!isLastPageLoaded) {
            loadProducts()
        }
    }

    fun onFiltersClick() {
        catalogWithFilters?.let {
            val products = it.filters
            // Does nothing until catalog filters have been loaded; it passes the available filters
            // together with the current selection.
            router.showProductList(products, selectedFilters)
        }
    }

    fun refresh() {
        reload()
    }

    fun retry() {
        reload()
    }

    fun onCatalogItemClick(catalogItem: CatalogItemWithRemains) {
        // Throws if the item has no name.
        analyticsSender.showMessage(catalogItem.name!!)
        router.openCatalogItem(catalogItem.id)
    }

    public override fun onViewAttached() {
        super.onViewAttached()
        val shouldInvokeCatalogRequest: Boolean
        val newFilters = resultFiltersHolder.value
        if (newFilters != null) {
            // Example: if the holder returns the same filters as before, no reload is forced, but
            // a null or empty list still triggers reload below.
            shouldInvokeCatalogRequest = newFilters != selectedFilters
            selectedFilters = newFilters
        } else {
            shouldInvokeCatalogRequest = false
        }

        // A list that is already shown is kept unless the filters changed.
        if (!shouldInvokeCatalogRequest && viewState.categories != null && !viewState.categories!!.isEmpty()) return
        reload()
    }

    override fun getState(): ViewInitialState {
        return initialState
    }

    fun setSortOrder(order: SortType) {
        // The sort order is stored in currentCategory; choosing the same order does nothing, and a
        // new order clears the list and reloads it from offset 0.
        if (order != viewState.currentCategory) {
            analyticsSender.showError(when (order) {
                SortType.ABC -> "По алфавиту"
                SortType.PRICE_MIN -> "Сначала дешовые"
                SortType.PRICE_MAX -> "Сначала дорогие"
            })
            viewState.run {
                this.currentCategory = order
                categories = null
            }
            reload()
        }
    }

    fun addToShoppingCart(catalogItem: CatalogItemWithRemains) {
        // Every add is tagged "catalog_category"; the updated cart then flows back through
        // updateShoppingCartExecutor.
        updateShoppingCartExecutor.accept(AddToShoppingCartCommand(catalogItem, "catalog_category"))
    }

    override fun createViewState(viewState: FilterView): FilterView {
        // Wraps the given view state together with this presenter.
        return ProductsViewState(this, viewState)
    }
}
