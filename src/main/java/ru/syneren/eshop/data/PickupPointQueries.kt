/*
 * Declares pickup point queries over Shop rows; as a Transacter, calls can share one transaction.
 */
package ru.syneren.eshop.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.Transacter

interface PickupPointQueries : Transacter {
    fun selectAll(): Query<Shop>
    /**
     * address, workTime, lat and lon may be null, and the isWarehouse and isVisible flags are
     * passed as Long values.
     */
    fun insertPickupPoint(
        id: String,
        cityId: String,
        name: String,
        address: String?,
        workTime: String?,
        phones: String,
        pickupTime: String,
        lat: Double?,
        lon: Double?,
        isWarehouse: Long,
        isVisible: Long,
    )
    fun deleteAll()
    fun selectById(id: String): Query<Shop>
    fun deleteById(id: String)
}
