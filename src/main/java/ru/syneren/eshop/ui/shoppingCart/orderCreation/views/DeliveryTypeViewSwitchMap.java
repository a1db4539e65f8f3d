/*
 * Keeps two DeliveryType tables indexed by ordinal that number PICKUP and UNDEFINED differently.
 * The first gives COURIER_DELIVERY 1, PICKUP 2 and UNDEFINED 3, while the second gives
 * COURIER_DELIVERY 1, UNDEFINED 2 and PICKUP 3, and both are built once when the class
 * initialises.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views;

import ru.syneren.eshop.checkout.DeliveryType;

public abstract class DeliveryTypeViewSwitchMap {

    //<editor-fold desc="DeliveryType enum switch maps">
    public static final int[] $SwitchMap$ru$syneren$eshop$data$model$DeliveryType;
    public static final int[] $SwitchMap$ru$syneren$eshop$data$model$DeliveryType$;

    static {
        $SwitchMap$ru$syneren$eshop$data$model$DeliveryType =
                new int[DeliveryType.values().length];
        $SwitchMap$ru$syneren$eshop$data$model$DeliveryType[
            DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$model$DeliveryType[
            DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$model$DeliveryType[
            DeliveryType.UNDEFINED.ordinal()] = 3;
        // In this table PICKUP reads 3 and UNDEFINED reads 2, the reverse of the table above, so
        // each table must be read with its own numbering.
        $SwitchMap$ru$syneren$eshop$data$model$DeliveryType$ =
                new int[DeliveryType.values().length];
        $SwitchMap$ru$syneren$eshop$data$model$DeliveryType$[
            DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$model$DeliveryType$[
            DeliveryType.UNDEFINED.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$model$DeliveryType$[
            DeliveryType.PICKUP.ordinal()] = 3;
    }
    //</editor-fold>

}
