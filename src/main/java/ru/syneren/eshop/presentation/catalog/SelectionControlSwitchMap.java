/*
 * Maps SelectableType constants by ordinal to case numbers, CHECK to 1 and RADIO to 2, while any
 * other constants keep the default 0.
 */
package ru.syneren.eshop.presentation.catalog;

public abstract class SelectionControlSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$model$catalog$SelectionControl = new int[ru.syneren.eshop.catalog.model.SelectableType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$model$catalog$SelectionControl[ru.syneren.eshop.catalog.model.SelectableType.CHECK.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$catalog$SelectionControl[ru.syneren.eshop.catalog.model.SelectableType.RADIO.ordinal()] = 2;
    }
}
