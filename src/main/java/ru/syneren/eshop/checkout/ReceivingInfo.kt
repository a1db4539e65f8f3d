/*
 * Looks up delivery entries and pickup shops by city id, and pickup dates by shop id.
 */
package ru.syneren.eshop.checkout

import ru.syneren.eshop.favorites.switchmaps.ShopWithReceivingDates
import ru.syneren.eshop.receivingtime.ReceivingDate

data class ReceivingInfo(val delivery: ReceivingOptions, val pickup: ReceivingOptions) {

    private fun filterByReceivingCode(code: String): List<ShopWithReceivingDates> =
            pickup.shopsWithReceivingDates.filter { it.cityId == code }

    /**
     * First delivery entry for that city, or null if none matches.
     */
    fun first4ByReceivingCode(code: String): ShopWithReceivingDates? = delivery.shopsWithReceivingDates.find { it.cityId == code }
    fun shops(code: String): List<ShopWithRelations> = filterByReceivingCode(code).map { it.shop }
    /**
     * Matches shop.id, not cityId; dates of all matching entries are joined in list order.
     */
    fun datesAndTimesForShop(code: String): List<ReceivingDate> = pickup.shopsWithReceivingDates.filter { it.shop.id == code }.map { it.receivingDates }.flatten()
}
