package ru.syneren.eshop.checkout.form;

public abstract class DeliveryMethodSwitchMap {
    public static final int[] $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod = new int[ru.syneren.eshop.model.order.DeliveryMethod.values().length];
    public static final int[] $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod$;

    static {
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod[ru.syneren.eshop.model.order.DeliveryMethod.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod[ru.syneren.eshop.model.order.DeliveryMethod.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod[ru.syneren.eshop.model.order.DeliveryMethod.UNDEFINED.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod$ = new int[ru.syneren.eshop.model.order.DeliveryMethod.values().length];
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod$[ru.syneren.eshop.model.order.DeliveryMethod.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod$[ru.syneren.eshop.model.order.DeliveryMethod.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$model$order$DeliveryMethod$[ru.syneren.eshop.model.order.DeliveryMethod.UNDEFINED.ordinal()] = 3;
    }
}
