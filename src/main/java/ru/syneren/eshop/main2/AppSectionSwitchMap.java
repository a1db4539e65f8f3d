/*
 * Builds two matching lookup tables from AppSection constants to case numbers 1 to 7, indexed by
 * ordinal, so a switch over a section reads its branch number from an array.
 */
package ru.syneren.eshop.main2;

import ru.syneren.eshop.AppSection;

public abstract class AppSectionSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$AppSection = new int[AppSection.values().length];
    /**
     * Blank final, so the static block must assign it exactly once before filling its entries.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$AppSection$;

    static {
        // Entry order fixes the numbers: BOARD is 1 and SHOPPING_CART is 7, and any AppSection not
        // listed reads 0.
        $SwitchMap$ru$syneren$eshop$AppSection[AppSection.BOARD.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$AppSection[AppSection.SHOPS.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$AppSection[AppSection.LOYALTY.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$AppSection[AppSection.CATALOG.ordinal()] = 4;
        $SwitchMap$ru$syneren$eshop$AppSection[AppSection.ABOUT.ordinal()] = 5;
        $SwitchMap$ru$syneren$eshop$AppSection[AppSection.FEEDBACK.ordinal()] = 6;
        $SwitchMap$ru$syneren$eshop$AppSection[AppSection.SHOPPING_CART.ordinal()] = 7;
        // Allocated inside the static block after the first table is filled, with the same length
        // so both tables accept the same ordinals.
        $SwitchMap$ru$syneren$eshop$AppSection$ = new int[AppSection.values().length];
        $SwitchMap$ru$syneren$eshop$AppSection$[AppSection.BOARD.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$AppSection$[AppSection.SHOPS.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$AppSection$[AppSection.LOYALTY.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$AppSection$[AppSection.CATALOG.ordinal()] = 4;
        $SwitchMap$ru$syneren$eshop$AppSection$[AppSection.ABOUT.ordinal()] = 5;
        $SwitchMap$ru$syneren$eshop$AppSection$[AppSection.FEEDBACK.ordinal()] = 6;
        $SwitchMap$ru$syneren$eshop$AppSection$[AppSection.SHOPPING_CART.ordinal()] = 7;
    }
}
