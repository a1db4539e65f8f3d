/*
 * Two int tables: one is indexed by loyalty2.LoyaltyType ordinals (DC 1, CLOUD_LOYALTY 2) and one
 * by loyalty2.CardType ordinals (DISCOUNT 1, BONUS 2); code branches on table[value.ordinal()].
 */
package ru.syneren.eshop.promo;

/* Ordinal lookup tables used by switches over the loyalty provider and program type. */
public abstract class LoyaltyBonusMappings {
    public static final int[] $SwitchMap$ru$syneren$eshop$domain$loyalty$LoyaltyProvider = new int[ru.syneren.eshop.loyalty2.LoyaltyType.values().length];
    public static final int[] $SwitchMap$ru$syneren$eshop$domain$loyalty$LoyaltyProgramType;

    static {
        $SwitchMap$ru$syneren$eshop$domain$loyalty$LoyaltyProvider[ru.syneren.eshop.loyalty2.LoyaltyType.DC.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$domain$loyalty$LoyaltyProvider[ru.syneren.eshop.loyalty2.LoyaltyType.CLOUD_LOYALTY.ordinal()] = 2;
        // Created inside the static block after the first table is filled; any CardType constant
        // other than DISCOUNT and BONUS reads 0.
        $SwitchMap$ru$syneren$eshop$domain$loyalty$LoyaltyProgramType = new int[ru.syneren.eshop.loyalty2.CardType.values().length];
        $SwitchMap$ru$syneren$eshop$domain$loyalty$LoyaltyProgramType[ru.syneren.eshop.loyalty2.CardType.DISCOUNT.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$domain$loyalty$LoyaltyProgramType[ru.syneren.eshop.loyalty2.CardType.BONUS.ordinal()] = 2;
    }
}
