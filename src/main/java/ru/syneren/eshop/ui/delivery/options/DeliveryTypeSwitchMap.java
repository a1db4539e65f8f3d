/*
 * Translates a DeliveryType into a number through its ordinal, COURIER_DELIVERY giving 1, PICKUP 2
 * and UNDEFINED 3, all set in the static initialiser.
 */
package ru.syneren.eshop.ui.delivery.options;

import ru.syneren.eshop.checkout.DeliveryType;

public abstract class DeliveryTypeSwitchMap {

    //<editor-fold desc="DeliveryType enum switch map">
    public static final int[] $SwitchMap$ru$syneren$eshop$data$model$DeliveryType;

    static {
        // A lookup such as array[DeliveryType.PICKUP.ordinal()] returns 2, while a constant not
        // listed keeps the int array's default of 0.
        $SwitchMap$ru$syneren$eshop$data$model$DeliveryType =
                new int[DeliveryType.values().length];
        $SwitchMap$ru$syneren$eshop$data$model$DeliveryType[
            DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$model$DeliveryType[
            DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$model$DeliveryType[
            DeliveryType.UNDEFINED.ordinal()] = 3;
    }
    //</editor-fold>
}
