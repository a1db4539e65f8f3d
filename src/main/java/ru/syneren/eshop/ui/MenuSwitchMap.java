/*
 * Keeps a single table that maps a MenuSection constant, by its ordinal, to a branch number from 1
 * to 7, built once when the class is initialized.
 */
package ru.syneren.eshop.ui;

import ru.syneren.eshop.MenuSection;

// Таблица соответствия ordinal -> ветка switch по разделам меню
public abstract class MenuSwitchMap {

    /**
     * Sized from MenuSection.values(), so every constant has a slot; unlisted constants read 0.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$MenuSection = new int[MenuSection.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$MenuSection[MenuSection.BOARD.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$MenuSection[MenuSection.SHOPS.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$MenuSection[MenuSection.LOYALTY.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$MenuSection[MenuSection.CATALOG.ordinal()] = 4;
        $SwitchMap$ru$syneren$eshop$MenuSection[MenuSection.ABOUT.ordinal()] = 5;
        $SwitchMap$ru$syneren$eshop$MenuSection[MenuSection.FEEDBACK.ordinal()] = 6;
        $SwitchMap$ru$syneren$eshop$MenuSection[MenuSection.SHOPPING_CART.ordinal()] = 7;
    }
}
