package ru.syneren.eshop.checkout.form;

public abstract class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$model$order$PaymentMethod = new int[ru.syneren.eshop.model.order.PaymentMethod.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$model$order$PaymentMethod[ru.syneren.eshop.model.order.PaymentMethod.CASH.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$order$PaymentMethod[ru.syneren.eshop.model.order.PaymentMethod.CARD.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$model$order$PaymentMethod[ru.syneren.eshop.model.order.PaymentMethod.ONLINE.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$model$order$PaymentMethod[ru.syneren.eshop.model.order.PaymentMethod.PLATFORM_PAY.ordinal()] = 4;
    }
}
