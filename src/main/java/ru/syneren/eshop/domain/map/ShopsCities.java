package ru.syneren.eshop.domain.map;

import ru.syneren.eshop.map.PlaceType;

/**
 * The selector's {@link PlaceType} under the name ShopsCitiesSwitchMap gives it (that caller is Java, where a
 * typealias cannot serve): its constants and values().
 */
public final class ShopsCities {

    /**
     * The same constants, so == against PlaceType values holds.
     */
    public static final PlaceType SHOPS = PlaceType.SHOPS;
    public static final PlaceType CITIES = PlaceType.CITIES;

    private ShopsCities() {}

    /**
     * Same contents as PlaceType.values(), a new array on each call.
     */
    public static PlaceType[] values() {
        return PlaceType.values();
    }
}
