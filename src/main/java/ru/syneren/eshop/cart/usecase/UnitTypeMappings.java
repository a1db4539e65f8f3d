package ru.syneren.eshop.cart.usecase;

/* Ordinal lookup tables used by switches over the measure unit and the delivery type. */
public abstract class UnitTypeMappings {
    public static final int[] $SwitchMap$h$a$a$a$b$x = new int[h.a.a.a.b.x.values().length];
    public static final int[] $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType;
    public static final int[] $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$;
    public static final int[] $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$$;

    static {
        $SwitchMap$h$a$a$a$b$x[h.a.a.a.b.x.U.ordinal()] = 1;
        $SwitchMap$h$a$a$a$b$x[h.a.a.a.b.x.KG.ordinal()] = 2;
        $SwitchMap$h$a$a$a$b$x[h.a.a.a.b.x.GM.ordinal()] = 3;
        $SwitchMap$h$a$a$a$b$x[h.a.a.a.b.x.LIT.ordinal()] = 4;
        $SwitchMap$h$a$a$a$b$x[h.a.a.a.b.x.MLIT.ordinal()] = 5;
        $SwitchMap$h$a$a$a$b$x[h.a.a.a.b.x.SEC.ordinal()] = 6;
        $SwitchMap$h$a$a$a$b$x[h.a.a.a.b.x.DAY.ordinal()] = 7;
        $SwitchMap$h$a$a$a$b$x[h.a.a.a.b.x.HOUR.ordinal()] = 8;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType = new int[ru.syneren.eshop.checkout.DeliveryType.values().length];
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType[ru.syneren.eshop.checkout.DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType[ru.syneren.eshop.checkout.DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType[ru.syneren.eshop.checkout.DeliveryType.UNDEFINED.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$ = new int[ru.syneren.eshop.checkout.DeliveryType.values().length];
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$[ru.syneren.eshop.checkout.DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$[ru.syneren.eshop.checkout.DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$[ru.syneren.eshop.checkout.DeliveryType.UNDEFINED.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$$ = new int[ru.syneren.eshop.checkout.DeliveryType.values().length];
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$$[ru.syneren.eshop.checkout.DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$$[ru.syneren.eshop.checkout.DeliveryType.PICKUP.ordinal()] = 2;
    }
}
