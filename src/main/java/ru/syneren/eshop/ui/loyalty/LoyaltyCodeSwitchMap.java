/*
 * Builds three ordinal-indexed tables when the class loads, two for LoyaltyType and one for
 * LoyaltyCodeType. Each lookup takes a constant's ordinal() and returns its number, or 0 for a
 * constant that is not listed.
 */
package ru.syneren.eshop.ui.loyalty;

import ru.syneren.eshop.LoyaltyCodeType;
import ru.syneren.eshop.loyalty2.LoyaltyType;

public abstract class LoyaltyCodeSwitchMap {

    //<editor-fold desc="LoyaltyType and LoyaltyCodeType enum switch maps">
    public static final int[] $SwitchMap$ru$syneren$eshop$LoyaltyType;
    /**
     * Same content as the table above but a separate array, and in both only CLOUD_LOYALTY is
     * mapped, to 1.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$LoyaltyType$;
    public static final int[] $SwitchMap$ru$syneren$eshop$LoyaltyCodeType;

    static {
        $SwitchMap$ru$syneren$eshop$LoyaltyType =
                new int[LoyaltyType.values().length];
        $SwitchMap$ru$syneren$eshop$LoyaltyType[LoyaltyType.CLOUD_LOYALTY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$LoyaltyType$ =
                new int[LoyaltyType.values().length];
        $SwitchMap$ru$syneren$eshop$LoyaltyType$[LoyaltyType.CLOUD_LOYALTY.ordinal()] = 1;
        // NUMERIC, BAR_CODE and QR_CODE get 1, 2 and 3 in that order, so for example BAR_CODE
        // reads 2.
        $SwitchMap$ru$syneren$eshop$LoyaltyCodeType =
                new int[LoyaltyCodeType.values().length];
        $SwitchMap$ru$syneren$eshop$LoyaltyCodeType[
            LoyaltyCodeType.NUMERIC.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$LoyaltyCodeType[
            LoyaltyCodeType.BAR_CODE.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$LoyaltyCodeType[
            LoyaltyCodeType.QR_CODE.ordinal()] = 3;
    }
    //</editor-fold>
}
