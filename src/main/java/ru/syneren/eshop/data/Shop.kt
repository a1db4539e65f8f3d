/*
 * Read-only shop record: isWarehouse and isVisible are Long values; address, workTimes, lat and
 * lon may be null.
 */
package ru.syneren.eshop.data

interface Shop {
    val id: String
    val name: String
    val isWarehouse: Long
    val isVisible: Long
    val phones: String
    val address: String?
    val workTimes: String?
    val cityId: String
    val lat: Double?
    val pickUpTimes: String
    val lon: Double?
}
