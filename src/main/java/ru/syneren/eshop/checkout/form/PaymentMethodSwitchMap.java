/*
 * Maps each PaymentMethodType constant, looked up by ordinal, to a case number from 1 to 4 so a
 * switch can branch on the table entry.
 */
package ru.syneren.eshop.checkout.form;

public abstract class PaymentMethodSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$model$order$PaymentMethod = new int[ru.syneren.eshop.checkout.PaymentMethodType.values().length];

    static {
        // Case numbers start at 1 because unset slots read 0, which then matches no case.
        $SwitchMap$ru$syneren$eshop$model$order$PaymentMethod[ru.syneren.eshop.checkout.PaymentMethodType.CASH.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$order$PaymentMethod[ru.syneren.eshop.checkout.PaymentMethodType.CARD.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$model$order$PaymentMethod[ru.syneren.eshop.checkout.PaymentMethodType.ONLINE.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$model$order$PaymentMethod[ru.syneren.eshop.checkout.PaymentMethodType.PLATFORM_PAY.ordinal()] = 4;
    }
}
