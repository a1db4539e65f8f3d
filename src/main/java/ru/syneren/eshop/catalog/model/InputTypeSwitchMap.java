/*
 * Gives each SelectableType constant, looked up by its ordinal, a fixed case number; the table is
 * filled once when the class loads.
 */
package ru.syneren.eshop.catalog.model;

// Ordinal lookup table for switches over SelectableType.
public abstract class InputTypeSwitchMap {

    public static final int[] $SwitchMap$ru$syneren$eshop$features$catalog$SelectableType;

    static {
        // Slots not set below keep the int default 0, so any constant other than RADIO or CHECK
        // reads as 0.
        $SwitchMap$ru$syneren$eshop$features$catalog$SelectableType = new int[SelectableType.values().length];
        $SwitchMap$ru$syneren$eshop$features$catalog$SelectableType[SelectableType.RADIO.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$catalog$SelectableType[SelectableType.CHECK.ordinal()] = 2;
    }
}
