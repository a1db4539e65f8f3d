package ru.syneren.eshop.ui.filters;

import ru.syneren.eshop.data.catalog.FilterSelectionType;

// Таблица соответствия ordinal -> ветка switch по типу выбора в фильтре
public abstract class CheckRadioSwitchMap {

    public static final int[] $SwitchMap$ru$syneren$eshop$data$catalog$FilterSelectionType = new int[FilterSelectionType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$data$catalog$FilterSelectionType[FilterSelectionType.CHECK.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$catalog$FilterSelectionType[FilterSelectionType.RADIO.ordinal()] = 2;
    }
}
