/*
 * Holds three tables: two with the same ItemsListMode numbering (LIST 1, GRID 2) and one for
 * SortType (ABC 1, PRICE_MIN 2, PRICE_MAX 3). All are built in one static initializer, and each
 * later table is allocated there just before its entries are written.
 */
package ru.syneren.eshop.ui.catalog.products;

import ru.syneren.eshop.catalog.model.SortType;
import ru.syneren.eshop.ItemsListMode;

// Таблицы соответствия ordinal -> ветка switch по режиму отображения и сортировке
public abstract class SortSwitchMap {

    public static final int[] $SwitchMap$ru$syneren$eshop$DisplayMode = new int[ItemsListMode.values().length];
    /**
     * Second ItemsListMode table, same contents as the first but a separate array.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$DisplayMode$;
    public static final int[] $SwitchMap$ru$syneren$eshop$data$catalog$SortOrder;

    static {
        $SwitchMap$ru$syneren$eshop$DisplayMode[ItemsListMode.LIST.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$DisplayMode[ItemsListMode.GRID.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$DisplayMode$ = new int[ItemsListMode.values().length];
        $SwitchMap$ru$syneren$eshop$DisplayMode$[ItemsListMode.LIST.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$DisplayMode$[ItemsListMode.GRID.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$catalog$SortOrder = new int[SortType.values().length];
        $SwitchMap$ru$syneren$eshop$data$catalog$SortOrder[SortType.ABC.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$catalog$SortOrder[SortType.PRICE_MIN.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$catalog$SortOrder[SortType.PRICE_MAX.ordinal()] = 3;
    }
}
