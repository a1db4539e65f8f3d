package ru.syneren.eshop.favorites.switchmaps

import ru.syneren.eshop.checkout.ShopWithRelations

/**
 * Доменная модель объединения магазина и избранных магазинов.
 * */
data class ShopAggregate(
    val shop: ShopWithRelations,
    val cityId: String,
    val isInFavorites: Boolean
) {
    /**
     * The empty companion lets extensions be declared on ShopAggregate itself.
     */
    companion object
}
