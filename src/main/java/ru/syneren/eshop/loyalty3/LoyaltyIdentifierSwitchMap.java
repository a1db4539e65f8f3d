/*
 * Keeps two tables mapping LoyaltyAuthType constants by ordinal to case numbers; they agree on
 * CLOUD_LOYALTY 1 and PHONE 2 but differ for CARD_NUMBER.
 */
package ru.syneren.eshop.loyalty3;

public abstract class LoyaltyIdentifierSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$LoyaltyAuthType = new int[ru.syneren.eshop.LoyaltyAuthType.values().length];
    public static final int[] $SwitchMap$ru$syneren$eshop$LoyaltyAuthType$;

    static {
        $SwitchMap$ru$syneren$eshop$LoyaltyAuthType[ru.syneren.eshop.LoyaltyAuthType.CLOUD_LOYALTY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$LoyaltyAuthType[ru.syneren.eshop.LoyaltyAuthType.PHONE.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$LoyaltyAuthType[ru.syneren.eshop.LoyaltyAuthType.CARD_NUMBER.ordinal()] = 3;
        // This second table lists only two constants, so CARD_NUMBER reads 3 in the first table
        // and 0 here, which a switch on this table treats as no matching case.
        $SwitchMap$ru$syneren$eshop$LoyaltyAuthType$ = new int[ru.syneren.eshop.LoyaltyAuthType.values().length];
        $SwitchMap$ru$syneren$eshop$LoyaltyAuthType$[ru.syneren.eshop.LoyaltyAuthType.CLOUD_LOYALTY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$LoyaltyAuthType$[ru.syneren.eshop.LoyaltyAuthType.PHONE.ordinal()] = 2;
    }
}
