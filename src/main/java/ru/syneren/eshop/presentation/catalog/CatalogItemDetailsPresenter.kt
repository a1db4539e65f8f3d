package ru.syneren.eshop.presentation.catalog

import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.Configuration
import ru.syneren.eshop.MainSection
import ru.syneren.eshop.cart.usecase.DecreaseCatalogItemCommand
import ru.syneren.eshop.cart.usecase.IncreaseOrSwitchCatalogItemCommand
import ru.syneren.eshop.cart.usecase.ShoppingCartCommand
import ru.syneren.eshop.cart.usecase.UpdateShoppingCartUseCase
import ru.syneren.eshop.catalog.model.CatalogFavorites
import ru.syneren.eshop.catalog.model.CatalogItemDetails
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.catalog.model.Entry
import ru.syneren.eshop.catalog.model.Gallery
import ru.syneren.eshop.catalog.model.LabelValue
import ru.syneren.eshop.catalog.model.SelectableProperty
import ru.syneren.eshop.catalog.model.SelectablePropertyWithSelected
import ru.syneren.eshop.catalog.model.SelectableType
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.checkout.ShoppingCart
import ru.syneren.eshop.domain.catalog.AddCatalogItem
import ru.syneren.eshop.domain.catalog.CatalogAction
import ru.syneren.eshop.domain.catalog.CatalogItemParams
import ru.syneren.eshop.domain.catalog.CatalogRepository
import ru.syneren.eshop.domain.catalog.RemoveCatalogItemAction
import ru.syneren.eshop.domain.catalog.UpdateFavoriteCatalogItemsUseCase
import ru.syneren.eshop.presentation.BasePresenter2
import ru.syneren.eshop.presentation.DynamicLinksCreator
import ru.syneren.eshop.recommendation.Recommendations
import ru.syneren.eshop.recommendations.RecommendationsAction
import ru.syneren.eshop.recommendations.UpdateRecommendationsUseCase

class CatalogItemDetailsPresenter(private val catalogItemId: String, private val defaultSelectedEntries: List<Entry>, private val preselected: Boolean) : BasePresenter2<ProductsState, FavoriteProductsView, InitialState3, CatalogItemDetailsView2>() {

    private val dynamicLinksCreator: DynamicLinksCreator by AppKodein.kodein.instance()
    private val analyticsSender: CatalogItemDetailsAnalytics by AppKodein.kodein.instance()
    private val configuration: Configuration by AppKodein.kodein.instance()
    override val initialState = InitialState3(
        shoppingCartVisible = configuration.menuItemMap.containsKey(MainSection.SHOPPING_CART),
        onlyOneItemAdd = configuration.catalog.onlyOneItemAdd,
        competitorsPricesVisible = configuration.catalog.competitorsPricesVisible,
        availabilityButtonVisible = configuration.catalog.availabilityButtonVisible,
        recommendationsVisible = configuration.catalog.recommendationsVisible,
        tabs = configuration.catalog.tabs
    )

    override fun onStart() {
        super.onStart()

        loadCatalogItem()
    }

    override fun createViewState(viewState: ProductsState): ProductsState = ProductViewStateImpl(this, viewState)

    private var shoppingCart by property<ShoppingCart>()

    private val cartCommands = subscribeTo<ShoppingCart, ShoppingCartCommand>(
            AppKodein.kodein.direct.instance<UpdateShoppingCartUseCase>(),
            UpdateCartSuspendLambda(this))

    private var favorites by property<CatalogFavorites>()

    private val favoriteCommands = subscribeTo<CatalogFavorites, CatalogAction>(
            AppKodein.kodein.direct.instance<UpdateFavoriteCatalogItemsUseCase>(),
            FavoritesUpdateExecutor(this))

    private val recommendationsCommands = subscribeTo<Recommendations, RecommendationsAction>(
            AppKodein.kodein.direct.instance<UpdateRecommendationsUseCase>()
    )


    private var catalogItemDetails by property<CatalogItemDetails>()

    private val catalogItemDetailsSource = source<CatalogItemDetails, CatalogItemParams>(
            repository = AppKodein.kodein.direct.instance<CatalogRepository>(),
            showLoading = IsLoadingShowedSource(this),
            checkAbsence = ItemAbsenceCheck(this),
            quiet = false,
            error = CatalogItemDetailsLoader(this)
    )

    private var gallery by property<Gallery>()

    private fun updateSelectedOffer() {
        val catalogItemDetails = catalogItemDetails
        if (catalogItemDetails != null) {
            val cartItem: CartItem?
            if (catalogItemDetails.contiguousCatalogItems.isNotEmpty()) {
                // the offer whose property entries are all among the selected values
                val selectedCatalogItem = catalogItemDetails.contiguousCatalogItems.find { ci ->
                    ci.selectablePropertyEntries
                            .all { entry ->
                                (findSelectedValues(entry.key) ?: emptyList()).contains(entry.value)
                            }
                }
                cartItem = selectedCatalogItem?.let {
                    CartItem(it, shoppingCart?.getItemPrice(it.id) ?: 0f)
                }
            } else {
                cartItem = CartItem(
                        catalogItemDetails.catalogItem,
                        shoppingCart?.getItemPrice(catalogItemId) ?: 0f
                )
            }

            val catalogItem = cartItem?.catalogItem ?: catalogItemDetails.catalogItem
            if (viewState.catalogItem != catalogItem) {
                viewState.catalogItem = catalogItem
                gallery = if (catalogItem.detailImages.isNotEmpty())
                    Gallery(catalogItem.detailImages, 0)
                else null
            }
            viewState.cartItem = cartItem
        }
        updateAvailability()
    }

    private fun updateAvailability() {
        val catalogItemId = viewState.catalogItem?.id ?: catalogItemId
        viewState.cartEnabled = favorites?.containsId(catalogItemId) ?: false
    }

    private fun buildItemDetailsLink() = "catalog/openItemDetails/?id=${viewState.catalogItem?.id}"

    private fun navigateToItemDetails() {
        dynamicLinksCreator.open(buildItemDetailsLink(), {

        }, {

        })
    }

    private fun loadCatalogItem() {
        catalogItemDetailsSource.request(CatalogItemParams(catalogItemId))
    }

    /**
     * Добавить в корзину
     */
    fun addToCart() {
        val item = catalogItemDetails?.catalogItem?.let {
            viewState.cartItem?.catalogItem ?: catalogItemDetails!!.catalogItem
        } ?: return

        router.addToCart(item)

        val catalogItem = catalogItemDetails!!.catalogItem
        analyticsSender.showName(catalogItem.name!!)
    }

    fun trackCatalogItemOpen() {
        val cartItem = viewState.cartItem ?: return

        catalogItemDetails ?: return

        cartCommands accept DecreaseCatalogItemCommand(cartItem.catalogItem)
    }

    fun trackCatalogItemDetailsView() {
        val cartItem = viewState.cartItem ?: return
        catalogItemDetails ?: return
        cartCommands accept IncreaseOrSwitchCatalogItemCommand(cartItem.catalogItem, "catalog_item_details")
    }

    fun submitSelection() {
        val targetCity = city ?: return
        view.showProductDialog(viewState.catalogItem, measure, targetCity)

        val name = viewState.catalogItem?.name.orEmpty()
        val measure = measure.orEmpty()
        analyticsSender.showRemains(name, measure, targetCity)
    }

    fun selectGalleryImage(index: Int) {
        view.showQuantity(gallery ?: return, index)
    }

    private var measure: String? = null
    private var city: String? = null

    /**
     * Adds [viewState.catalogItem] to favorites or removes it from them
     */
    fun toggleFavorite(isFavorite: Boolean) {
        val catalogItem = viewState.catalogItem ?: return
        if (isFavorite) {
            favoriteCommands accept AddCatalogItem(catalogItem)

            analyticsSender.showCity(catalogItem.name!!)
        } else {
            favoriteCommands accept RemoveCatalogItemAction(catalogItem)

            analyticsSender.showImage(catalogItem.name!!)
        }
    }

    private fun updateProperties(selectableProperties: List<SelectableProperty>, catalogItem: CatalogItemWithRemains?) {
        val selectEntries = catalogItem
                ?.selectablePropertyEntries
                ?: defaultSelectedEntries
        val ff = selectEntries.associate { entry -> entry.key to listOf(entry.value) }
        viewState.products = selectableProperties.map {
            val selected = findSelectedValues(it.key) ?: ff[it.key]
            if (selected != null) {
                SelectablePropertyWithSelected(it, selected)
            } else it.toViewState()
        }
    }

    fun selectProperty(selectableProperty: SelectableProperty) {
        val selected = findSelectedValues(selectableProperty.key) ?: emptyList()
        viewState.product = SelectablePropertyWithSelected(selectableProperty, selected)
    }

    fun selectValue(property: SelectableProperty, value: LabelValue) {
        val selectedValues = findSelectedValues(property.key) ?: emptyList()

        val newSelectedValues: List<LabelValue> = when (property.type) {
            SelectableType.CHECK -> if (!selectedValues.contains(value)) {
                selectedValues + value
            } else selectedValues - value
            SelectableType.RADIO -> listOf(value)
        }

        viewState.product = null

        viewState.products = viewState.products.map {
            if (it.property == property) {
                it.copy(selected = newSelectedValues)
            } else it
        }
        updateSelectedOffer()
    }

    private fun findSelectedValues(key: String) = viewState.products.find { it.property.key == key }?.selected
}
