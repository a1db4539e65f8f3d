package ru.syneren.eshop.ui.catalog.products;

import ru.syneren.eshop.data.catalog.SortOrder;
import ru.syneren.eshop.DisplayMode;

// Таблицы соответствия ordinal -> ветка switch по режиму отображения и сортировке
public abstract class SortSwitchMap {

    public static final int[] $SwitchMap$ru$syneren$eshop$DisplayMode = new int[DisplayMode.values().length];
    public static final int[] $SwitchMap$ru$syneren$eshop$DisplayMode$;
    public static final int[] $SwitchMap$ru$syneren$eshop$data$catalog$SortOrder;

    static {
        $SwitchMap$ru$syneren$eshop$DisplayMode[DisplayMode.LIST.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$DisplayMode[DisplayMode.GRID.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$DisplayMode$ = new int[DisplayMode.values().length];
        $SwitchMap$ru$syneren$eshop$DisplayMode$[DisplayMode.LIST.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$DisplayMode$[DisplayMode.GRID.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$catalog$SortOrder = new int[SortOrder.values().length];
        $SwitchMap$ru$syneren$eshop$data$catalog$SortOrder[SortOrder.ABC.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$catalog$SortOrder[SortOrder.PRICE_MIN.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$catalog$SortOrder[SortOrder.PRICE_MAX.ordinal()] = 3;
    }
}
