/*
 * Builds two parallel tables that turn each MainSection constant into a number from 1 to 7 by
 * ordinal, in the order BOARD, SHOPS, LOYALTY, CATALOG, ABOUT, FEEDBACK, SHOPPING_CART. Both are
 * filled in one static block the first time the class is used, and they hold the same values in
 * distinct arrays.
 */
package ru.syneren.eshop.ui.main;

import ru.syneren.eshop.MainSection;

public abstract class MainSectionSwitchMap {

    //<editor-fold desc="MainSection enum switch maps">
    public static final int[] $SwitchMap$ru$syneren$eshop$MainSection;
    public static final int[] $SwitchMap$ru$syneren$eshop$MainSection$;

    static {
        // Length comes from MainSection.values(), so a section added to the enum has a slot that
        // stays 0 until a line is added here.
        $SwitchMap$ru$syneren$eshop$MainSection = new int[MainSection.values().length];
        $SwitchMap$ru$syneren$eshop$MainSection[
            MainSection.BOARD.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$MainSection[
            MainSection.SHOPS.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$MainSection[
            MainSection.LOYALTY.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$MainSection[
            MainSection.CATALOG.ordinal()] = 4;
        $SwitchMap$ru$syneren$eshop$MainSection[
            MainSection.ABOUT.ordinal()] = 5;
        $SwitchMap$ru$syneren$eshop$MainSection[
            MainSection.FEEDBACK.ordinal()] = 6;
        $SwitchMap$ru$syneren$eshop$MainSection[
            MainSection.SHOPPING_CART.ordinal()] = 7;
        // The second table repeats the first entry for entry, so for example CATALOG gives 4 in
        // both.
        $SwitchMap$ru$syneren$eshop$MainSection$ = new int[MainSection.values().length];
        $SwitchMap$ru$syneren$eshop$MainSection$[
            MainSection.BOARD.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$MainSection$[
            MainSection.SHOPS.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$MainSection$[
            MainSection.LOYALTY.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$MainSection$[
            MainSection.CATALOG.ordinal()] = 4;
        $SwitchMap$ru$syneren$eshop$MainSection$[
            MainSection.ABOUT.ordinal()] = 5;
        $SwitchMap$ru$syneren$eshop$MainSection$[
            MainSection.FEEDBACK.ordinal()] = 6;
        $SwitchMap$ru$syneren$eshop$MainSection$[
            MainSection.SHOPPING_CART.ordinal()] = 7;
    }
    //</editor-fold>

}
