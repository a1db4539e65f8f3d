/*
 * Data-class implementation of Shop that adds rowId. The generated equals and hashCode therefore
 * compare rowId too, so two copies of the same shop with different row ids are unequal.
 */
package ru.syneren.eshop.data

data class ShopImpl(
    val rowId: Long,
    override val id: String,
    override val cityId: String,
    override val name: String,
    override val address: String?,
    override val workTimes: String?,
    override val phones: String,
    override val pickUpTimes: String,
    override val lat: Double?,
    override val lon: Double?,
    override val isWarehouse: Long,
    override val isVisible: Long,
) : Shop {

    /**
     * Prints one field per line under column-style names, with rowId shown as _id.
     */
    override fun toString(): String {
        return """
    |Shops.Impl [
    |  _id: $rowId
    |  id: $id
    |  city_id: $cityId
    |  name: $name
    |  address: $address
    |  work_times: $workTimes
    |  phones: $phones
    |  pick_up_times: $pickUpTimes
    |  lat: $lat
    |  lon: $lon
    |  is_warehouse: $isWarehouse
    |  is_visible: $isVisible
    |]
    """.trimMargin()
    }
}
