/*
 * Holds two identical tables that map each DeliveryType constant to a case number
 * (COURIER_DELIVERY 1, PICKUP 2, UNDEFINED 3), indexed by ordinal so a switch can branch through
 * an array read.
 */
package ru.syneren.eshop.checkout.form;

public abstract class DeliveryMethodSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod = new int[ru.syneren.eshop.checkout.DeliveryType.values().length];
    /**
     * Declared final without a value, so the static block must assign it exactly once, which it
     * does before filling the second group of entries.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod$;

    static {
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod[ru.syneren.eshop.checkout.DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod[ru.syneren.eshop.checkout.DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod[ru.syneren.eshop.checkout.DeliveryType.UNDEFINED.ordinal()] = 3;
        // Sized from values().length like the first table, so both accept the same ordinals, and a
        // constant added to the enum later reads 0 until it is listed here.
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod$ = new int[ru.syneren.eshop.checkout.DeliveryType.values().length];
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod$[ru.syneren.eshop.checkout.DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod$[ru.syneren.eshop.checkout.DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod$[ru.syneren.eshop.checkout.DeliveryType.UNDEFINED.ordinal()] = 3;
    }
}
