package ru.syneren.eshop.cart.usecase;

/* Ordinal lookup table used by switches over the payment type. */
public abstract class PaymentTypeMappings {
    public static final int[] $SwitchMap$ru$syneren$eshop$domain$order$PaymentType = new int[ru.syneren.eshop.domain.order.PaymentType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$domain$order$PaymentType[ru.syneren.eshop.domain.order.PaymentType.CARD.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$domain$order$PaymentType[ru.syneren.eshop.domain.order.PaymentType.CASH.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$domain$order$PaymentType[ru.syneren.eshop.domain.order.PaymentType.ONLINE.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$domain$order$PaymentType[ru.syneren.eshop.domain.order.PaymentType.PLATFORM_PAY.ordinal()] = 4;
    }
}
