/*
 * Maps each PlaceType ordinal to a branch number, filled once during class initialization.
 */
package ru.syneren.eshop.map;

// Таблица соответствия ordinal -> ветка switch по PlaceType
public abstract class TabIndexMap {

    public static final int[] $SwitchMap$ru$syneren$eshop$map$places$PlaceType = new int[PlaceType.values().length];

    static {
        // Any PlaceType constant not set here keeps the default 0.
        $SwitchMap$ru$syneren$eshop$map$places$PlaceType[PlaceType.SHOPS.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$map$places$PlaceType[PlaceType.CITIES.ordinal()] = 2;
    }
}
