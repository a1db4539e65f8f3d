package ru.syneren.eshop.data

import com.squareup.sqldelight.Transacter

interface ShopInserter: Transacter {
    fun insert(
        id: String,
        cityId: String,
        name: String,
        address: String?,
        lat: Double,
        workTimes: String?,
        phones: String,
        pickUpTimes: String,
        lon: Double,
        email: String,
        site: String,
        metro: String,
        region: String,
        type: String,
        schedule: String,
        rowId: Long,
        updatedAt: Long?
    )
}
