package ru.syneren.eshop.ui.display;

import ru.syneren.eshop.DisplayMode;

// Таблицы соответствия ordinal -> ветка switch по режиму отображения
public abstract class ListGridSwitchMap {

    public static final int[] $SwitchMap$ru$syneren$eshop$DisplayMode = new int[DisplayMode.values().length];
    public static final int[] $SwitchMap$ru$syneren$eshop$DisplayMode$;

    static {
        $SwitchMap$ru$syneren$eshop$DisplayMode[DisplayMode.LIST.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$DisplayMode[DisplayMode.GRID.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$DisplayMode$ = new int[DisplayMode.values().length];
        $SwitchMap$ru$syneren$eshop$DisplayMode$[DisplayMode.LIST.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$DisplayMode$[DisplayMode.GRID.ordinal()] = 2;
    }
}
