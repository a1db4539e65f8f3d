/*
 * Maps ShopFilterType constants by ordinal to case numbers, FAVORITES to 1 and WORK_NOW to 2; any
 * other constant reads 0.
 */
package ru.syneren.eshop.favorites.switchmaps;

public abstract class FavoritesModeSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$model$shops$ShopFilter = new int[ShopFilterType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$model$shops$ShopFilter[ShopFilterType.FAVORITES.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$shops$ShopFilter[ShopFilterType.WORK_NOW.ordinal()] = 2;
    }
}
