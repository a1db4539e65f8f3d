package ru.syneren.eshop.presentation.catalog

import mvp.core.presenter.executor.pagedExecutor
import mvp.core.presenter.executor.stateProperty
import org.kodein.di.direct
import org.kodein.di.erased.instance
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.MainSection
import ru.syneren.eshop.cart.usecase.AddToShoppingCartCommand
import ru.syneren.eshop.cart.usecase.ShoppingCartUseCase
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
        private val title: String?,
        private val categoryId: String?,
        private val productIds: List<String>?,
        private val query: String?
) : BasePresenter2<FilterView,ActionCallback,ViewInitialState,ProductsView>() {

    private val resultFiltersHolder: ResultPriceRangeHolder by kodein.instance()

    private val analyticsSender: ProductsAnalytics by kodein.instance()

    private val configuration: Configuration by kodein.instance()

    private val initialState: ViewInitialState

    private var isLastPageLoaded = false

    init {
        val isAddOnlyOneItem = configuration.catalog.canAddOnlyOneItem
        val isEnableShoppingCart = MainSection.SHOPPING_CART in configuration.shoppingCartItems
        val catalogMode = configuration.catalog.catalogMode
        initialState = ViewInitialState(isAddOnlyOneItem, isEnableShoppingCart, catalogMode)
    }

    private var currentOffset: Long by stateProperty(initialValue = 0L)

    private var catalogWithFilters: CatalogWithFilters? by stateProperty(initialValue = null)

    private var loadedIds: List<String> = emptyList()

    private val catalogExecutor = pagedExecutor(kodein.direct.instance<GetProductsUseCase>(),
            ItemsFlowSupplier(this@ProductsPresenter), null, false, SortedProductsExecutor(this@ProductsPresenter))

    private val categoryExecutor = executor(
            kodein.direct.instance<CategoriesPresenter>(),
            LoadCategoriesSuspendLambda( (this@ProductsPresenter) ))

    // Обновляем цены позиций списка по свежему состоянию корзины
    private val updateShoppingCartExecutor = executor(kodein.direct.instance<ShoppingCartUseCase>()) { deferred, _ ->
        val ss = deferred.await()
        viewState.run {
            setItems(getItems()?.map { it.copy(scaledValue = ss.getItemPrice(it.catalogItem.id) ?: 0F) })
        }
    }

    private var selectedFilters: SelectedCatalogFilters? by stateProperty(initialValue = null)

    // Параметры запроса зависят от источника: поиск, категория или список id
    private fun loadProducts() {
        val params: CatalogParams? = when {
            query != null -> {
                QueryFilters(query, selectedFilters, catalogWithFilters?.filters,
                        viewState.order, currentOffset)
            }
            categoryId != null -> {
                categoryExecutor.postCatalogRequest(GetCategoryParams(categoryId))
                CategoryIdFilters(categoryId, selectedFilters,
                        catalogWithFilters?.filters,
                        viewState.order, currentOffset)
            }
            productIds != null -> {
                ProductsIdsParams(productIds)
            }
            else -> {
                null
            }
        }

        params ?: run {
            router.exit()
        }

        catalogExecutor.postCatalogRequest(params!!)
    }

    private fun reload() {
        currentOffset = 0
        loadedIds = emptyList()
        loadProducts()
    }

    fun loadNextPage() {
        if (!isLastPageLoaded) {
            loadProducts()
        }
    }

    fun onFiltersClick() {
        catalogWithFilters?.let {
            val products = it.items
            view.showProductList(products, selectedFilters)
        }
    }

    fun refresh() {
        reload()
    }

    fun retry() {
        reload()
    }

    fun onCatalogItemClick(catalogItem: CatalogItemWithRemains) {
        analyticsSender.sendProductOpened(catalogItem.name!!)
        view.addItemToCart(catalogItem.id)
    }

    public override fun onViewAttached() {
        super.onViewAttached()
        val shouldInvokeCatalogRequest: Boolean
        val newFilters = resultFiltersHolder.selectedFilters
        if (newFilters != null) {
            shouldInvokeCatalogRequest = newFilters != selectedFilters
            selectedFilters = newFilters
        } else {
            shouldInvokeCatalogRequest = false
        }

        if (!shouldInvokeCatalogRequest && viewState.getItems() != null && !viewState.getItems()!!.isEmpty()) return
        reload()
    }

    override fun provideInitialState(): ViewInitialState? {
        return initialState
    }

    fun setSortOrder(order: SortType) {
        if (order != viewState.order) {
            analyticsSender.sendSortChanged(when (order) {
                SortType.ABC -> "По алфавиту"
                SortType.PRICE_MIN -> "Сначала дешовые"
                SortType.PRICE_MAX -> "Сначала дорогие"
            })
            viewState.run {
                this.order = order
                setItems(null)
            }
            reload()
        }
    }

    fun addToShoppingCart(catalogItem: CatalogItemWithRemains) {
        updateShoppingCartExecutor.execute(AddToShoppingCartCommand(catalogItem, "catalog_category"))
    }

    override fun wrapViewState(viewState: FilterView): FilterView {
        return ProductsViewState(this, viewState)
    }
}
