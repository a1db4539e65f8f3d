/*
 * Keeps the selector dialog's state: the cities, the chosen city's shops and that city pushed in
 * by the map presenter through setData, plus the open flag, the list mode and two search queries.
 * Each change calls render, which writes all of it into the attached view's state. A chosen city
 * or shop goes back to the map presenter; a chosen city makes it call setData again with that
 * city's shops.
 */
package ru.syneren.eshop.map

import org.kodein.di.generic.instance
import ru.syneren.eshop.AppKodein
import ru.syneren.eshop.citysearch.CitySearchEngine
import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.presentation.BasePresenter

/**
 * Presenter of the city and shop selector dialog of the shops map: the shops of the chosen city and the cities,
 * each list with its search. A chosen city or shop goes to [mapPresenter].
 */
class ShopsMapPresenter2 internal constructor(
    private val mapPresenter: ShopsMapPresenter
) : BasePresenter<ShopsMapViewState2, ShopsMapRouter2, ShopsMapSavedState, ShopsMapDependencies>() {

    override val initialState = ShopsMapSavedState()

    private val citySearchEngine: CitySearchEngine by AppKodein.instance()

    private var cities: List<City> = emptyList()
    private var shops: List<ShopAggregate> = emptyList()
    private var city: City? = null
    private var cityQuery = ""
    private var shopQuery = ""
    private var isDialogShowed = false
    private var selectorState = SelectorState.SHOPS

    /**
     * A newly attached view gets everything kept while no view was attached, because render does
     * nothing without one.
     */
    override fun onViewAttached() {
        render()
    }

    /**
     * The cities, the shops of the chosen [city] and the city, from the map
     */
    internal fun setData(cities: List<City>, shops: List<ShopAggregate>, city: City?) {
        this.cities = cities
        this.shops = shops
        this.city = city
        render()
    }

    fun showDialog() {
        isDialogShowed = true
        // The city list opens first only when no city is chosen and there is more than one: 3
        // cities and no city give CITIES, a single city gives SHOPS.
        selectorState = if (city == null && cities.size > 1) SelectorState.CITIES else SelectorState.SHOPS
        render()
    }

    fun dismissDialog() {
        isDialogShowed = false
        render()
    }

    fun toggleSelectorMode() {
        selectorState = if (selectorState == SelectorState.SHOPS) SelectorState.CITIES else SelectorState.SHOPS
        render()
    }

    fun setCityQuery(query: String) {
        cityQuery = query.trim()
        // Only the city list is redrawn; while detached the trimmed query is kept and the next
        // render applies it.
        if (isViewAttached) viewState.setCities(filteredCities())
    }

    fun setShopQuery(query: String) {
        shopQuery = query.trim()
        if (isViewAttached) viewState.setShops(filteredShops())
    }

    fun selectCity(city: City) {
        // Set before the map presenter's call, whose setData renders, so the dialog shows the new
        // city's shops.
        selectorState = SelectorState.SHOPS
        mapPresenter.selectCity(city)
    }

    fun selectShop(shop: ShopAggregate) {
        isDialogShowed = false
        render()
        mapPresenter.selectShopAggregate(shop)
    }

    private fun render() {
        if (!isViewAttached) return
        viewState.cityName2 = city?.name
        viewState.selectCityButtonShowed = cities.size > 1
        viewState.setCities(filteredCities())
        viewState.setShops(filteredShops())
        viewState.selectorState2 = selectorState
        viewState.isDialogShowed3 = isDialogShowed
    }

    private fun filteredCities(): List<City> =
        if (cityQuery.isEmpty()) cities else citySearchEngine.filterCities(cityQuery, cities)

    /**
     * Case-insensitive substring search in the name or the address; a missing address matches only
     * an empty query.
     */
    private fun filteredShops(): List<ShopAggregate> =
        if (shopQuery.isEmpty()) shops
        else shops.filter { shop ->
            shop.shop.name.contains(shopQuery, ignoreCase = true) ||
                shop.shop.address.orEmpty().contains(shopQuery, ignoreCase = true)
        }
}
