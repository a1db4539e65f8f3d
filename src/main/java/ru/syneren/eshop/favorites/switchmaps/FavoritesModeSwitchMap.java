package ru.syneren.eshop.favorites.switchmaps;

public abstract class FavoritesModeSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$model$shops$ShopFilter = new int[ShopFilter.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$model$shops$ShopFilter[ShopFilter.FAVORITES.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$shops$ShopFilter[ShopFilter.WORK_NOW.ordinal()] = 2;
    }
}
