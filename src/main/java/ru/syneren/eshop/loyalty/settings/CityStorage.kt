package ru.syneren.eshop.loyalty.settings

import ru.syneren.eshop.favorites.storage.SessionStorage
import ru.syneren.eshop.favorites.switchmaps.City

class CityStorage(
        settings: b.c.a.g_2
) : SessionStorage {
    private var currentPickupCityId: String?
            by b.c.a.b_2.a(settings, "current_city_id")

    private var currentPickupCityName: String?
            by b.c.a.b_2.a(settings, "city")

    private var currentDeliveryCityId: String?
            by b.c.a.b_2.a(settings, "delivery_current_city_id")

    private var currentDeliveryCityName: String?
            by b.c.a.b_2.a(settings, "delivery_city_name")

    // read from settings once, then kept until the next assignment
    override var deliveryCity: City? = null
        get() {
            if (field == null) {
                field = currentDeliveryCityId?.let {
                    currentDeliveryCityName?.let { name ->
                        City(it, name)
                    }
                }
            }
            return field
        }
        set(value) {
            currentDeliveryCityId = value?.id
            currentDeliveryCityName = value?.name
            field = value
        }

    // placeholder id and name count as no city chosen
    override var pickupCity: City? = null
        get() {
            if (field == null) {
                field = currentPickupCityId.let { if (it == "city_id_all") null else it }?.let {
                    currentPickupCityName.let { if (it == "Выберите город") null else it }?.let { name ->
                        City(it, name)
                    }
                }
            }
            return field
        }
        set(value) {
            currentPickupCityId = value?.id
            currentPickupCityName = value?.name
            field = value
        }
}
