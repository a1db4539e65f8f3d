package ru.syneren.eshop.presentation.catalog;

public abstract class SelectionControlSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$model$catalog$SelectionControl = new int[ru.syneren.eshop.model.catalog.SelectionControl.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$model$catalog$SelectionControl[ru.syneren.eshop.model.catalog.SelectionControl.CHECK.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$catalog$SelectionControl[ru.syneren.eshop.model.catalog.SelectionControl.RADIO.ordinal()] = 2;
    }
}
