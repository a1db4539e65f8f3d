package ru.syneren.eshop.favorites.switchmaps

import ru.syneren.eshop.checkout.ShopWithRelations
import ru.syneren.eshop.receivingtime.ReceivingDate

/**
 * Хранит модель агрегата магазина и избранных магазинов (какие магазины в избранном у пользователя) и
 * дополнительно свойство с датами получения
 *
 * @see ShopAggregate
 * @see ReceivingDate
 * */
data class ShopWithReceivingDates(
    val shop: ShopWithRelations,
    val cityId: String,
    val isInFavorites: Boolean,
    val receivingDates: List<ReceivingDate>
)
