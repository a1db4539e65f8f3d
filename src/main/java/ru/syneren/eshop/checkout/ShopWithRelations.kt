/*
 * Holds a shop or warehouse with its address, location, phones, weekly work times and pickup time
 * ranges, and the Serializable plugin gives it a serializer.
 */
package ru.syneren.eshop.checkout

import app.model.Point
import app.model.WeekWorkTime
import kotlinx.serialization.Serializable
import ru.syneren.eshop.favorites.switchmaps.TimeSpanRange

@Serializable
data class ShopWithRelations(
    val id: String,
    val address: String?,
    val group: String?,
    val location: Point?,
    val name: String,
    val phones: List<String>?,
    val workTimes: WeekWorkTime?,
    val pickupTime: List<TimeSpanRange>,
    val isWarehouse: Boolean,
    val isVisible: Boolean
) {}
