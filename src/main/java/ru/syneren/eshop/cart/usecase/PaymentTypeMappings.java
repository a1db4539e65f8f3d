/*
 * One table, sized from checkout.PaymentMethodType.values() and indexed by its ordinals, maps
 * CARD, CASH, ONLINE and PLATFORM_PAY to 1 through 4.
 */
package ru.syneren.eshop.cart.usecase;

/* Ordinal lookup table used by switches over the payment type. */
public abstract class PaymentTypeMappings {
    /**
     * Indexed by PaymentMethodType ordinals, not by the type in the field's name; for example,
     * ONLINE reads 3, and any unset constant reads 0.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$domain$order$PaymentType = new int[ru.syneren.eshop.checkout.PaymentMethodType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$domain$order$PaymentType[ru.syneren.eshop.checkout.PaymentMethodType.CARD.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$domain$order$PaymentType[ru.syneren.eshop.checkout.PaymentMethodType.CASH.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$domain$order$PaymentType[ru.syneren.eshop.checkout.PaymentMethodType.ONLINE.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$domain$order$PaymentType[ru.syneren.eshop.checkout.PaymentMethodType.PLATFORM_PAY.ordinal()] = 4;
    }
}
