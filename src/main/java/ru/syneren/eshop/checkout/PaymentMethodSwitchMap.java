/*
 * Turns a PaymentMethod, indexed by ordinal, into case number 1, 2 or 3 for CARD, CASH and
 * CARDONDELIVERY, filled once at class load.
 */
package ru.syneren.eshop.checkout;

import app.model.PaymentMethod;

// Ordinal lookup table for switches over PaymentMethod.
public abstract class PaymentMethodSwitchMap {
    /**
     * Slots for any PaymentMethod not set below keep the default 0.
     */
    public static final int[] $SwitchMap$app$api$client$data$model$PaymentMethod = new int[PaymentMethod.values().length];

    static {
        $SwitchMap$app$api$client$data$model$PaymentMethod[PaymentMethod.CARD.ordinal()] = 1;
        $SwitchMap$app$api$client$data$model$PaymentMethod[PaymentMethod.CASH.ordinal()] = 2;
        $SwitchMap$app$api$client$data$model$PaymentMethod[PaymentMethod.CARDONDELIVERY.ordinal()] = 3;
    }
}
