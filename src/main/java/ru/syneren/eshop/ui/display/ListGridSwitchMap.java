/*
 * Keeps two separate ItemsListMode tables with the same numbering, LIST 1 and GRID 2, built when
 * the class is first initialized.
 */
package ru.syneren.eshop.ui.display;

import ru.syneren.eshop.ItemsListMode;

// Таблицы соответствия ordinal -> ветка switch по режиму отображения
public abstract class ListGridSwitchMap {

    public static final int[] $SwitchMap$ru$syneren$eshop$DisplayMode = new int[ItemsListMode.values().length];
    /**
     * Blank final, allocated in the static block; a slot for a mode not listed stays 0.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$DisplayMode$;

    static {
        $SwitchMap$ru$syneren$eshop$DisplayMode[ItemsListMode.LIST.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$DisplayMode[ItemsListMode.GRID.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$DisplayMode$ = new int[ItemsListMode.values().length];
        $SwitchMap$ru$syneren$eshop$DisplayMode$[ItemsListMode.LIST.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$DisplayMode$[ItemsListMode.GRID.ordinal()] = 2;
    }
}
