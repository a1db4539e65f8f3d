/*
 * Four int tables are filled once in the static block: one is indexed by app.model.MeasureUnit
 * ordinals and three by checkout.DeliveryType ordinals. Code branches on table[value.ordinal()],
 * and slots never set keep Java's default of 0.
 */
package ru.syneren.eshop.cart.usecase;

/* Ordinal lookup tables used by switches over the measure unit and the delivery type. */
public abstract class UnitTypeMappings {
    /**
     * Eight units map to 1 through 8 in listed order; for example, KG reads 2 and HOUR reads 8.
     */
    public static final int[] $SwitchMap$h$a$a$a$b$x = new int[app.model.MeasureUnit.values().length];
    public static final int[] $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType;
    public static final int[] $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$;
    public static final int[] $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$$;

    static {
        $SwitchMap$h$a$a$a$b$x[app.model.MeasureUnit.U.ordinal()] = 1;
        $SwitchMap$h$a$a$a$b$x[app.model.MeasureUnit.KG.ordinal()] = 2;
        $SwitchMap$h$a$a$a$b$x[app.model.MeasureUnit.GM.ordinal()] = 3;
        $SwitchMap$h$a$a$a$b$x[app.model.MeasureUnit.LIT.ordinal()] = 4;
        $SwitchMap$h$a$a$a$b$x[app.model.MeasureUnit.MLIT.ordinal()] = 5;
        $SwitchMap$h$a$a$a$b$x[app.model.MeasureUnit.SEC.ordinal()] = 6;
        $SwitchMap$h$a$a$a$b$x[app.model.MeasureUnit.DAY.ordinal()] = 7;
        $SwitchMap$h$a$a$a$b$x[app.model.MeasureUnit.HOUR.ordinal()] = 8;
        // Each DeliveryType table is created just before its own entries, so its length matches
        // the current constant count.
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType = new int[ru.syneren.eshop.checkout.DeliveryType.values().length];
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType[ru.syneren.eshop.checkout.DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType[ru.syneren.eshop.checkout.DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType[ru.syneren.eshop.checkout.DeliveryType.UNDEFINED.ordinal()] = 3;
        // Holds the same three entries as the first DeliveryType table: COURIER_DELIVERY 1, PICKUP
        // 2, UNDEFINED 3.
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$ = new int[ru.syneren.eshop.checkout.DeliveryType.values().length];
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$[ru.syneren.eshop.checkout.DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$[ru.syneren.eshop.checkout.DeliveryType.PICKUP.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$[ru.syneren.eshop.checkout.DeliveryType.UNDEFINED.ordinal()] = 3;
        // Only two entries are set here, so UNDEFINED keeps 0, and a branch on this table matches
        // neither case 1 nor case 2 for it.
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$$ = new int[ru.syneren.eshop.checkout.DeliveryType.values().length];
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$$[ru.syneren.eshop.checkout.DeliveryType.COURIER_DELIVERY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$domain$order$DeliveryType$$[ru.syneren.eshop.checkout.DeliveryType.PICKUP.ordinal()] = 2;
    }
}
