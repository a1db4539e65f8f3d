/*
 * Maps ShopsCities constants to numbers by ordinal, SHOPS to 1 and CITIES to 2, with 0 for any
 * other constant.
 */
package ru.syneren.eshop.ui.map.selector;

import ru.syneren.eshop.domain.map.ShopsCities;

public abstract class ShopsCitiesSwitchMap {

    //<editor-fold desc="ShopsCities enum switch map">
    public static final int[] $SwitchMap$ru$syneren$eshop$domain$map$ShopsCities;

    static {
        // Created when the class initialises; the final field cannot be reassigned, but its
        // elements can still be written.
        $SwitchMap$ru$syneren$eshop$domain$map$ShopsCities =
                new int[ShopsCities.values().length];
        $SwitchMap$ru$syneren$eshop$domain$map$ShopsCities[
            ShopsCities.SHOPS.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$domain$map$ShopsCities[
            ShopsCities.CITIES.ordinal()] = 2;
    }
    //</editor-fold>

}
