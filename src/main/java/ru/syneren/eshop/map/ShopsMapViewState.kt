package ru.syneren.eshop.map

import ru.syneren.eshop.favorites.switchmaps.ShopAggregate
import ru.syneren.eshop.favorites.switchmaps.ShopFilter

/**
 * Состояние карты магазинов: фильтры, загрузка, магазины на карте и выбранный магазин (null - не выбран)
 */
interface ShopsMapViewState {
    var filters: List<ShopFilter>
    /**
     * True only while the shops loader runs.
     */
    var isLoading: Boolean
    var shops: List<ShopAggregate>
    /**
     * Refreshed whenever the shown shops change; null closes the shop card.
     */
    var selectedShop: ShopAggregate?
}
