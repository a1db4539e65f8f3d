/*
 * Runs a product-details screen: each start loads the item's details by id through a loader, and
 * the result lands in the catalogItemDetails state property. The user picks values per selectable
 * property in viewState.products. updateSelectedOffer then finds the matching related offer, its
 * cart price, the gallery and the favorite flag. Cart and favorites updates are stored by
 * applyShoppingCart/applyFavorites and shown after refreshCartState/reloadCatalogItemList. Cart
 * and favorite changes go out as commands through objects bound to their use cases. Sharing needs
 * a short link first: its callbacks fill city and measure, then submitSelection runs again.
 */
package ru.syneren.eshop.presentation.catalog

import org.kodein.di.generic.instance
import org.kodein.di.direct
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
import ru.syneren.eshop.domain.catalog.GetCatalogItemDetailsUseCase as CatalogRepository
import ru.syneren.eshop.domain.catalog.RemoveCatalogItemAction
import ru.syneren.eshop.domain.catalog.UpdateFavoriteCatalogItemsUseCase
import ru.syneren.eshop.presentation.BasePresenter2
import ru.syneren.eshop.sharing.LinkShortener as DynamicLinksCreator
import ru.syneren.eshop.recommendation.Recommendations
import ru.syneren.eshop.recommendations.RecommendationsAction
import ru.syneren.eshop.recommendations.UpdateRecommendationsUseCase

class CatalogItemDetailsPresenter(internal val catalogItemId: String, private val defaultSelectedEntries: List<Entry>, internal val preselected: Boolean) : BasePresenter2<ProductsState, FavoriteProductsView, InitialState3, CatalogItemDetailsView2>() {

    private val dynamicLinksCreator: DynamicLinksCreator by AppKodein.kodein.instance()
    internal val analyticsSender: CatalogItemRemainsView by AppKodein.kodein.instance()
    private val configuration: Configuration by AppKodein.kodein.instance()
    /**
     * Built from configuration; the cart is enabled only when the main menu has a SHOPPING_CART
     * section.
     */
    override val initialState = InitialState3(
        isEnableShoppingCart = configuration.menuItemMap.containsKey(MainSection.SHOPPING_CART),
        isOnlyOneItemAdd = configuration.catalog.canOnlyAddOneItem,
        isCompetitorsPricesVisible = configuration.catalog.isCompetitorsPricesVisible,
        isAvailabilityButtonVisible = configuration.catalog.isAvailabilityButtonVisible,
        isRecommendationsVisible = configuration.catalog.isRecommendationsVisible,
        tabs = configuration.catalog.itemDetailsTabs
    )

    override fun onStart() {
        super.onStart()

        loadCatalogItem()
    }

    override fun createViewState(viewState: ProductsState): ProductsState = ProductViewStateImpl(this, viewState)

    private var shoppingCart by stateProperty<ShoppingCart?>(null)

    private val cartCommands = bind(
            AppKodein.kodein.direct.instance<UpdateShoppingCartUseCase>(),
            UpdateCartSuspendLambda(this)::invoke)

    private var favorites by stateProperty<CatalogFavorites?>(null)

    private val favoriteCommands = bind(
            AppKodein.kodein.direct.instance<UpdateFavoriteCatalogItemsUseCase>(),
            FavoritesUpdateExecutor(this)::invoke)

    internal val recommendationsCommands = bind(
            AppKodein.kodein.direct.instance<UpdateRecommendationsUseCase>()
    )


    internal var catalogItemDetails by stateProperty<CatalogItemDetails?>(null)

    /**
     * Loads details for CatalogItemParams; the loading flag, the empty check and the result
     * handling each get this presenter.
     */
    private val catalogItemDetailsSource = loader<CatalogItemDetails, CatalogItemParams>(
            useCase = AppKodein.kodein.direct.instance<CatalogRepository>(),
            isLoadingShowing = IsLoadingShowedSource(this),
            listEmptyCheck = ItemAbsenceCheck(this),
            errors = true,
            action = CatalogItemDetailsLoader(this)::invoke
    )

    private var gallery by stateProperty<Gallery?>(null)

    /**
     * With related offers, an offer matches when every one of its property entries is among the
     * selected values for that key. For example, selected color=[red] and size=[M,L] match an
     * offer {color:red, size:M} but not {color:blue}. An offer with no entries matches trivially.
     * If no offer matches, cartItem is null and the base item is shown. The price comes from the
     * cart, or 0 when the cart or item is absent. The gallery resets to image 0 only when the
     * shown item changes, and is null when there are no detail images.
     */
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

    /**
     * Uses the shown offer's id, falling back to the constructor id, and stays false until
     * favorites have arrived.
     */
    private fun updateAvailability() {
        val catalogItemId = viewState.catalogItem?.id ?: catalogItemId
        viewState.isInFavorites = favorites?.containsId(catalogItemId) ?: false
    }

    private fun buildItemDetailsLink() = "catalog/openItemDetails/?id=${viewState.catalogItem?.id}"

    /**
     * The first callback stores the city. The second stores the measure and re-enters
     * submitSelection, which shares once city is set.
     */
    private fun navigateToItemDetails() {
        dynamicLinksCreator.buildShortLink(buildItemDetailsLink(), {
            city = it

        }, {
            measure = it
            submitSelection()

        })
    }

    private fun loadCatalogItem() {
        catalogItemDetailsSource.execute(CatalogItemParams(catalogItemId))
    }

    /**
     * Добавить в корзину
     */
    fun addToCart() {
        // Uses the resolved offer when there is one, otherwise the base item; it returns early if
        // the details or their item are missing.
        val item = catalogItemDetails?.catalogItem?.let {
            viewState.cartItem?.catalogItem ?: catalogItemDetails!!.catalogItem
        } ?: return

        router.addToCart(item)

        // Analytics always names the base item, even when an offer was added.
        val catalogItem = catalogItemDetails!!.catalogItem
        analyticsSender.showName(catalogItem.name!!)
    }

    /**
     * Sends a decrease command for the resolved offer, but only once both an offer and the details
     * exist.
     */
    fun trackCatalogItemOpen() {
        val cartItem = viewState.cartItem ?: return

        catalogItemDetails ?: return

        cartCommands.accept(DecreaseCatalogItemCommand(cartItem.catalogItem))
    }

    /**
     * Same guards as above, with an increase-or-switch command tagged with the source
     * "catalog_item_details".
     */
    fun trackCatalogItemDetailsView() {
        val cartItem = viewState.cartItem ?: return
        catalogItemDetails ?: return
        cartCommands.accept(IncreaseOrSwitchCatalogItemCommand(cartItem.catalogItem, "catalog_item_details"))
    }

    fun submitSelection() {
        // Without a city yet, it starts the short-link request instead of sharing. A missing
        // measure is sent as an empty string.
        val targetCity = city ?: return navigateToItemDetails()
        view.shareProduct(viewState.catalogItem ?: return, measure ?: "", targetCity)

        val name = viewState.catalogItem?.name.orEmpty()
        val measure = measure.orEmpty()
        analyticsSender.showRemains(name, measure, targetCity)
    }

    fun selectGalleryImage(index: Int) {
        view.showGallery(gallery ?: return, index)
    }

    /**
     * Both stay null until the short-link callbacks fill them.
     */
    private var measure: String? = null
    private var city: String? = null

    /**
     * Adds [viewState.catalogItem] to favorites or removes it from them
     */
    fun toggleFavorite(isFavorite: Boolean) {
        val catalogItem = viewState.catalogItem ?: return
        if (isFavorite) {
            favoriteCommands.accept(AddCatalogItem(catalogItem))

            analyticsSender.showCity(catalogItem.name!!)
        } else {
            favoriteCommands.accept(RemoveCatalogItemAction(catalogItem))

            analyticsSender.showImage(catalogItem.name!!)
        }
    }

    /**
     * Selection sources, in priority order: the existing selection in view state, then the given
     * item's entries, then defaultSelectedEntries. Each entry becomes a one-value list, and with
     * duplicate keys the last entry wins. Properties with no selection fall back to toViewState.
     */
    internal fun updateProperties(selectableProperties: List<SelectableProperty>, catalogItem: CatalogItemWithRemains?) {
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

    /**
     * Sets viewState.product to the property with its current selection, or an empty one if none
     * is selected.
     */
    fun selectProperty(selectableProperty: SelectableProperty) {
        val selected = findSelectedValues(selectableProperty.key) ?: emptyList()
        viewState.product = SelectablePropertyWithSelected(selectableProperty, selected)
    }

    /**
     * CHECK toggles the value, so [a] plus b gives [a,b] and choosing a again gives [b]. RADIO
     * replaces the selection with just the value. It then clears viewState.product, rewrites the
     * matching property's selection and resolves the offer again.
     */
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

    /** A new shopping cart: the quantity of the shown offer is updated */
    internal fun applyShoppingCart(cart: ShoppingCart) {
        shoppingCart = cart
    }

    internal fun refreshCartState() = updateSelectedOffer()

    /** New favourites: the favourite mark of the shown item is updated */
    internal fun applyFavorites(newFavorites: CatalogFavorites) {
        favorites = newFavorites
    }

    internal fun reloadCatalogItemList() = updateAvailability()

    /**
     * Returns null when the key is not in products, and an empty list when the property is present
     * but nothing is selected.
     */
    private fun findSelectedValues(key: String) = viewState.products.find { it.property.key == key }?.selected
}
