/*
 * Maps each LoyaltyType constant by ordinal to a case number, DC to 1 and CLOUD_LOYALTY to 2, set
 * once when the class loads; others read 0.
 */
package ru.syneren.eshop.loyalty2;

// Ordinal lookup table for switches over LoyaltyType.
public abstract class LoyaltyTypeSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$features$loyalty2$LoyaltyType = new int[LoyaltyType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$features$loyalty2$LoyaltyType[LoyaltyType.DC.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$loyalty2$LoyaltyType[LoyaltyType.CLOUD_LOYALTY.ordinal()] = 2;
    }
}
