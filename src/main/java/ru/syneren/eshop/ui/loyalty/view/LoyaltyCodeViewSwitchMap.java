/*
 * Holds two ordinal-indexed LoyaltyCodeType tables, filled once at class initialisation with the
 * same numbers, NUMERIC 1, BAR_CODE 2 and QR_CODE 3. A caller reads table[type.ordinal()], and 0
 * means the constant is not listed.
 */
package ru.syneren.eshop.ui.loyalty.view;

import ru.syneren.eshop.LoyaltyCodeType;

public abstract class LoyaltyCodeViewSwitchMap {

    //<editor-fold desc="LoyaltyCodeType enum switch maps">
    public static final int[] $SwitchMap$ru$syneren$eshop$LoyaltyCodeType;
    /**
     * A separate array with the same contents as the first, so each can be read or changed on its
     * own.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$LoyaltyCodeType$;

    static {
        $SwitchMap$ru$syneren$eshop$LoyaltyCodeType =
                new int[LoyaltyCodeType.values().length];
        $SwitchMap$ru$syneren$eshop$LoyaltyCodeType[
            LoyaltyCodeType.NUMERIC.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$LoyaltyCodeType[
            LoyaltyCodeType.BAR_CODE.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$LoyaltyCodeType[
            LoyaltyCodeType.QR_CODE.ordinal()] = 3;
        // For QR_CODE both tables yield 3, but this one is a new array rather than a reference to
        // the first.
        $SwitchMap$ru$syneren$eshop$LoyaltyCodeType$ =
                new int[LoyaltyCodeType.values().length];
        $SwitchMap$ru$syneren$eshop$LoyaltyCodeType$[
            LoyaltyCodeType.NUMERIC.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$LoyaltyCodeType$[
            LoyaltyCodeType.BAR_CODE.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$LoyaltyCodeType$[
            LoyaltyCodeType.QR_CODE.ordinal()] = 3;
    }
    //</editor-fold>
}
