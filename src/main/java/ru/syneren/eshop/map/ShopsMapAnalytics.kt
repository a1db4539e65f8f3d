package ru.syneren.eshop.map

import ru.syneren.eshop.presentation.BaseView

/**
 * Аналитика карты магазинов (события shops_* в AnalyticsTracker)
 */
interface ShopsMapAnalytics : BaseView {

    /** shops_selectCity: выбран город */
    fun trackCitySelected(cityName: String)

    /** shops_shopFavoriteRemove: магазин удален из избранного */
    fun trackShopOpened(shopName: String, address: String, cityName: String)

    /** shops_shopFavoriteAdd: магазин добавлен в избранное */
    fun trackRouteOpened(shopName: String, address: String, cityName: String)

    /** shops_selectShop: выбран магазин */
    fun trackShopSelected(shopName: String, address: String, cityName: String)
}
