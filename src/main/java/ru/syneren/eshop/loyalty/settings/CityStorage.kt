/*
 * Keeps two cities in settings: a delivery city (selectedCity) and a pickup city (city), each
 * stored as a separate id key and name key. Getters build a City only when both parts are present
 * and cache it in the backing field. Setters write both keys and the field together.
 */
package ru.syneren.eshop.loyalty.settings

import ru.syneren.eshop.favorites.storage.SessionStorage
import ru.syneren.eshop.favorites.switchmaps.City
import com.russhwolf.settings.nullableString

class CityStorage(
        settings: com.russhwolf.settings.Settings
) : SessionStorage {
    private var currentPickupCityId: String?
            by settings.nullableString("current_city_id")

    private var currentPickupCityName: String?
            by settings.nullableString("city")

    private var currentDeliveryCityId: String?
            by settings.nullableString("delivery_current_city_id")

    private var currentDeliveryCityName: String?
            by settings.nullableString("delivery_city_name")

    // read from settings once, then kept until the next assignment
    override var selectedCity: City? = null
        get() {
            // A null result is not remembered, so every read while no city is found goes back to
            // settings.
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
    override var city: City? = null
        get() {
            if (field == null) {
                // For example, id "city_id_all" with any name gives null, and so does a real id
                // with name "Выберите город"; a City is built only when both values are real.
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
