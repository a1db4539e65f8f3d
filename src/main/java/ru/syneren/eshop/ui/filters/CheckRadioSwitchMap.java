/*
 * Maps SelectableType ordinals to branch numbers, CHECK 1 and RADIO 2, set once when the class is
 * initialized.
 */
package ru.syneren.eshop.ui.filters;

import ru.syneren.eshop.catalog.model.SelectableType;

// Таблица соответствия ordinal -> ветка switch по типу выбора в фильтре
public abstract class CheckRadioSwitchMap {

    /**
     * Any other SelectableType constant reads 0.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$data$catalog$FilterSelectionType = new int[SelectableType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$data$catalog$FilterSelectionType[SelectableType.CHECK.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$catalog$FilterSelectionType[SelectableType.RADIO.ordinal()] = 2;
    }
}
