/*
 * Maps CardType constants by ordinal to case numbers: DISCOUNT 1, BONUS 2, any other constant 0,
 * filled at class load.
 */
package ru.syneren.eshop.loyalty2;

// Ordinal lookup table for switches over CardType.
public abstract class PromoTypeSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$features$loyalty2$CardType = new int[CardType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$features$loyalty2$CardType[CardType.DISCOUNT.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$features$loyalty2$CardType[CardType.BONUS.ordinal()] = 2;
    }
}
