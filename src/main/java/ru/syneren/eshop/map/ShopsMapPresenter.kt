package ru.syneren.eshop.map

import app.model.SLPoint
import org.kodein.di.direct
import org.kodein.di.generic.instance
import ru.syneren.eshop.AnalyticsTracker
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.favorites.AddFavoriteShop
import ru.syneren.eshop.favorites.FavoritesLoader
import ru.syneren.eshop.favorites.GetShopWithCitiesUseCase
import ru.syneren.eshop.favorites.RemoveFavoriteShop
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.favorites.switchmaps.ShopFilter
import ru.syneren.eshop.favorites.switchmaps.ShopFilterType
import ru.syneren.eshop.favorites.switchmaps.ShopsWithCities
import ru.syneren.eshop.presentation.BasePresenter2

/**
 * Presenter of the shops map: the shops of the chosen city (shop groups and shops; cached) as markers, filtered by
 * the chips (favourites, open now), the shop card of the selected marker, favourite shops, directions. The city and
 * shop selector is [citiesAndShopsPresenter]. [selectedShopId] is a shop to select when the map opens.
 */
class ShopsMapPresenter(private val selectedShopId: String?) :
    BasePresenter2<ShopsMapViewState, ShopsMapMarkerView, ShopsMapRouter, ShopsMapListener>() {

    override val initialState = ShopsMapRouter()

    /**
     * Resolved as AnalyticsTracker and used only through its ShopsMapAnalytics events.
     */
    private val analytics: ShopsMapAnalytics by AppKodein.instance<AnalyticsTracker>()

    /** The presenter of the city and shop selector dialog. */
    val citiesAndShopsPresenter = ShopsMapPresenter2(this)

    private var shopsWithCities: ShopsWithCities? = null
    private var city: City? = null
    private var activeFilters: List<ShopFilter> = emptyList()
    /**
     * Null until favourites first arrive; until then shops keep their own isInFavorites flag.
     */
    private var favoriteIds: Set<String>? = null
    /**
     * The last reported location; it also picks the city when none is chosen.
     */
    private var location: SLPoint? = null
    /** The user moved the map himself: the phone's location no longer moves the camera. */
    private var isMapMoved = false

    private val shopsLoader = loader(
        AppKodein.direct.instance<GetShopWithCitiesUseCase>(),
        { viewState::isLoading }
    ) { deferred, _ ->
        val result = deferred.await()
        shopsWithCities = result
        // Null when selectedShopId is null or that shop is not in the result.
        val preselected = result.shopAggregates.find { it.shop.id == selectedShopId }
        // City order: the preselected shop's city, the city already chosen, the only city, then
        // the nearest one. Null shows the shops of all cities.
        city = result.cities.find { it.id == preselected?.cityId }
            ?: city
            ?: result.cities.singleOrNull()
            ?: nearestCity()
        // With a preselected shop the camera goes to that shop instead of fitting all of them.
        showShops(fitCamera = preselected == null)
        // Moves the camera only when the user has not moved the map.
        if (preselected == null) location?.let(::focusLocation)
        // Looks the shop up among the filtered shops so it carries the current favourites flag; a
        // shop hidden by the chips is not selected.
        preselected?.let { shop -> currentShops().find { it.shop.id == shop.shop.id }?.let(::selectShopAggregate) }
    }

    /**
     * Subscribed on first attach. Before shops load, only the ids are kept, and cityShops applies
     * them later.
     */
    private val favoritesRelay = bind(AppKodein.direct.instance<FavoritesLoader>()) { deferred, _ ->
        favoriteIds = deferred.await().ids
        // The camera stays put; only the favourite marks change.
        if (shopsWithCities != null) showShops(fitCamera = false)
    }

    override fun onFirstViewAttach() {
        // Set once: the filter chips never change while the presenter lives.
        viewState.filters = listOf(
            ShopFilter(ShopFilterType.FAVORITES, FAVORITES_FILTER_NAME),
            ShopFilter(ShopFilterType.WORK_NOW, WORK_NOW_FILTER_NAME)
        )
    }

    /** The map is ready: the shops are loaded onto it. */
    fun onRefresh() {
        // listEmptyCheck is left at true, so isLoading is shown on every refresh.
        shopsLoader.execute(Unit)
    }

    fun selectShopAggregate(shop: ShopAggregate) {
        viewState.selectedShop = shop
        // A shop without a location is selected without moving the camera.
        shop.shop.location?.let(view::focusCamera)
        analytics.trackShopSelected(shop.shop.name, shop.shop.address.orEmpty(), cityNameOf(shop))
    }

    fun deselectShop() {
        // Written only on a change, so a repeated tap does not rewrite the state.
        if (viewState.selectedShop != null) viewState.selectedShop = null
    }

    /** A tap on the map, off the markers. */
    fun clearSelection() = deselectShop()

    /** The shop card closed: the camera shows all the shops again. */
    fun zoomToShops() {
        deselectShop()
        // Fits the shops that pass the chips; shops without a location are left out.
        view.drawRoute(currentShops().mapNotNull { it.shop.location })
    }

    fun markMapMoved() {
        isMapMoved = true
    }

    fun toggleFavorite() {
        val shop = viewState.selectedShop ?: return
        // Sends the opposite of the current flag. The selected shop gets its new flag in showShops
        // once the relay delivers the new ids.
        if (shop.isInFavorites) {
            favoritesRelay.accept(RemoveFavoriteShop(shop.shop.id))
            analytics.trackShopOpened(shop.shop.name, shop.shop.address.orEmpty(), cityNameOf(shop))
        } else {
            favoritesRelay.accept(AddFavoriteShop(shop.shop.id))
            analytics.trackRouteOpened(shop.shop.name, shop.shop.address.orEmpty(), cityNameOf(shop))
        }
    }

    /**
     * Directions to the selected shop in a maps app
     */
    fun openNavigation() {
        val shop = viewState.selectedShop?.shop ?: return
        val point = shop.location ?: return
        view.openDirections(point.lat.toDouble(), point.lon.toDouble(), shop.name)
    }

    /**
     * The user's location: the map centres on it; without a chosen city the city is that of the nearest shop
     */
    fun updateLocation(point: SLPoint) {
        location = point
        // Before shops load there is nothing to pick from; the loader then picks the nearest city
        // itself.
        if (city == null && shopsWithCities != null) {
            nearestCity()?.let(::selectCity)
        }
        focusLocation(point)
    }

    private fun focusLocation(point: SLPoint) {
        if (!isMapMoved) view.focusCamera(point)
    }

    fun setShopFilters(filters: List<ShopFilter>) {
        activeFilters = filters
        if (shopsWithCities != null) showShops(fitCamera = false)
    }

    fun selectCity(city: City) {
        this.city = city
        analytics.trackCitySelected(city.name)
        // A city picked from the location is reported as selected too.
        showShops(fitCamera = true)
    }

    private fun showShops(fitCamera: Boolean) {
        val shops = currentShops()
        // The selector gets the chosen city's shops without the chips' filtering.
        citiesAndShopsPresenter.setData(shopsWithCities?.cities.orEmpty(), cityShops(), city)
        viewState.shops = shops
        // Replaces the selected shop with its current copy, or with null (deselect) when a chip or
        // a city change hid it.
        viewState.selectedShop?.let { selected ->
            val refreshed = shops.find { it.shop.id == selected.shop.id }
            if (refreshed != selected) viewState.selectedShop = refreshed
        }
        if (fitCamera) view.drawRoute(shops.mapNotNull { it.shop.location })
    }

    /** The shops of the chosen city (all shops without one), with the current favourites. */
    private fun cityShops(): List<ShopAggregate> =
        shopsWithCities?.shopAggregates.orEmpty()
            .filter { shop -> city.let { it == null || it.id == shop.cityId } }
            .map { shop -> favoriteIds?.let { shop.copy(isInFavorites = shop.shop.id in it) } ?: shop }

    /** [cityShops] that pass the chosen filters. */
    private fun currentShops(): List<ShopAggregate> =
        cityShops().filter { shop -> activeFilters.all { it.matches(shop) } }

    private fun nearestCity(): City? {
        val point = location ?: return null
        val data = shopsWithCities ?: return null
        // Shops without a location can never be nearest; with none, or without a location of the
        // user, the result is null.
        val nearest = data.shopAggregates
            .filter { it.shop.location != null }
            .minByOrNull { shop ->
                val dLat = shop.shop.location!!.lat - point.lat
                val dLon = shop.shop.location!!.lon - point.lon
                // A plain squared difference of degrees, used only for ordering: a shop 0.3° north
                // and 0.4° east scores 0.25.
                dLat * dLat + dLon * dLon
            } ?: return null
        // Null when the nearest shop's city is not in the list.
        return data.cities.find { it.id == nearest.cityId }
    }

    /**
     * Empty when nothing is loaded or the shop's city is not in the list.
     */
    private fun cityNameOf(shop: ShopAggregate): String =
        shopsWithCities?.cities?.find { it.id == shop.cityId }?.name.orEmpty()

    companion object {
        private const val FAVORITES_FILTER_NAME = "Избранные"
        private const val WORK_NOW_FILTER_NAME = "Открыто сейчас"
    }
}
