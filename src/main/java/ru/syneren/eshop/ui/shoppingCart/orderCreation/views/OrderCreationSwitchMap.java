/*
 * Builds five ordinal-indexed tables, for OrderStatus, PaymentStatus twice, PaymentMethod and
 * DeliveryMethod, all in one static block run when the class first initialises. Each table is
 * sized from its enum's values(), so every constant has a slot, and listed constants get numbers
 * counting up from 1 while the rest keep 0. The two PaymentStatus tables differ, since the first
 * numbers six statuses and the second only NONE.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.views;

import backend.api.client.core.model.DeliveryMethod;
import backend.api.client.core.model.OrderStatus;
import app.model.PaymentStatus;

import ru.syneren.eshop.data.model.PaymentMethod;

public abstract class OrderCreationSwitchMap {

    //<editor-fold desc="OrderStatus, PaymentStatus, PaymentMethod and DeliveryMethod enum switch maps">
    public static final int[] $SwitchMap$backend$api$client$core$model$OrderStatus;
    public static final int[] $SwitchMap$backend$api$client$core$model$PaymentStatus;
    public static final int[] $SwitchMap$backend$api$client$core$model$PaymentStatus$;
    public static final int[] $SwitchMap$ru$syneren$eshop$data$model$PaymentMethod;
    public static final int[] $SwitchMap$backend$api$client$core$model$DeliveryMethod;

    static {
        // OrderStatus numbering runs CREATE 1, DELIVERY 2, PAY 3, AWAIT 4, COMPLETE 5, CANCELLED
        // 6, CART 7, CONFIRMED 8 and REJECTED 9. These numbers are set here and do not change if
        // the enum's constants are reordered.
        $SwitchMap$backend$api$client$core$model$OrderStatus =
                new int[OrderStatus.values().length];
        $SwitchMap$backend$api$client$core$model$OrderStatus[
            OrderStatus.CREATE.ordinal()] = 1;
        $SwitchMap$backend$api$client$core$model$OrderStatus[
            OrderStatus.DELIVERY.ordinal()] = 2;
        $SwitchMap$backend$api$client$core$model$OrderStatus[
            OrderStatus.PAY.ordinal()] = 3;
        $SwitchMap$backend$api$client$core$model$OrderStatus[
            OrderStatus.AWAIT.ordinal()] = 4;
        $SwitchMap$backend$api$client$core$model$OrderStatus[
            OrderStatus.COMPLETE.ordinal()] = 5;
        $SwitchMap$backend$api$client$core$model$OrderStatus[
            OrderStatus.CANCELLED.ordinal()] = 6;
        $SwitchMap$backend$api$client$core$model$OrderStatus[
            OrderStatus.CART.ordinal()] = 7;
        $SwitchMap$backend$api$client$core$model$OrderStatus[
            OrderStatus.CONFIRMED.ordinal()] = 8;
        $SwitchMap$backend$api$client$core$model$OrderStatus[
            OrderStatus.REJECTED.ordinal()] = 9;
        // APPROVED, DEPOSITED, REVERSED, REFUNDED and DECLINEDBYTIMEOUT take 1 to 5 and NONE takes
        // 6, so for example DEPOSITED reads 2.
        $SwitchMap$backend$api$client$core$model$PaymentStatus =
                new int[PaymentStatus.values().length];
        $SwitchMap$backend$api$client$core$model$PaymentStatus[
            PaymentStatus.APPROVED.ordinal()] = 1;
        $SwitchMap$backend$api$client$core$model$PaymentStatus[
            PaymentStatus.DEPOSITED.ordinal()] = 2;
        $SwitchMap$backend$api$client$core$model$PaymentStatus[
            PaymentStatus.REVERSED.ordinal()] = 3;
        $SwitchMap$backend$api$client$core$model$PaymentStatus[
            PaymentStatus.REFUNDED.ordinal()] = 4;
        $SwitchMap$backend$api$client$core$model$PaymentStatus[
            PaymentStatus.DECLINEDBYTIMEOUT.ordinal()] = 5;
        $SwitchMap$backend$api$client$core$model$PaymentStatus[
            PaymentStatus.NONE.ordinal()] = 6;
        // Only NONE is set here, to 1, so APPROVED and every other status read 0, while the table
        // above gives APPROVED 1.
        $SwitchMap$backend$api$client$core$model$PaymentStatus$ =
                new int[PaymentStatus.values().length];
        $SwitchMap$backend$api$client$core$model$PaymentStatus$[
            PaymentStatus.NONE.ordinal()] = 1;
        // CARD, CASH, ONLINE and PLATFORM_PAY map to 1 through 4 in that order.
        $SwitchMap$ru$syneren$eshop$data$model$PaymentMethod =
                new int[PaymentMethod.values().length];
        $SwitchMap$ru$syneren$eshop$data$model$PaymentMethod[
            PaymentMethod.CARD.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$data$model$PaymentMethod[
            PaymentMethod.CASH.ordinal()] = 2;
        $SwitchMap$ru$syneren$eshop$data$model$PaymentMethod[
            PaymentMethod.ONLINE.ordinal()] = 3;
        $SwitchMap$ru$syneren$eshop$data$model$PaymentMethod[
            PaymentMethod.PLATFORM_PAY.ordinal()] = 4;
        // DeliveryMethod has two listed entries, PICKUP 1 and DELIVERY 2. It is a different enum
        // from DeliveryType, imported from another package, with its own ordinals.
        $SwitchMap$backend$api$client$core$model$DeliveryMethod =
                new int[DeliveryMethod.values().length];
        $SwitchMap$backend$api$client$core$model$DeliveryMethod[
            DeliveryMethod.PICKUP.ordinal()] = 1;
        $SwitchMap$backend$api$client$core$model$DeliveryMethod[
            DeliveryMethod.DELIVERY.ordinal()] = 2;
    }
    //</editor-fold>

}
