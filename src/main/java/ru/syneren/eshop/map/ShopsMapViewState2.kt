package ru.syneren.eshop.map

import ru.syneren.eshop.favorites.switchmaps.City
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate

/**
 * Состояние окна выбора города и магазина
 */
interface ShopsMapViewState2 {

    /** Окно показано */
    var isDialogShowed3: Boolean

    /**
     * Gets the search-filtered cities, or all of them when the query is empty.
     */
    fun setCities(cities: List<City>)

    fun getCities2(): List<City>

    /** Выбранный город (null - не выбран) */
    var cityName2: String?

    var selectorState2: SelectorState

    /**
     * Gets the chosen city's shops, filtered by the search but not by the map chips.
     */
    fun setShops(shops: List<ShopAggregate>)

    fun getShops2(): List<ShopAggregate>

    /** Кнопка смены города видна (городов больше одного) */
    var selectCityButtonShowed: Boolean
}
