/*
 * Maps RewardType constants by ordinal to case numbers, DISCOUNT to 1 and BONUS to 2, filled once
 * at class load.
 */
package ru.syneren.eshop.loyalty2;

import app.model.RewardType;

// Ordinal lookup table for switches over RewardType.
public abstract class DiscountKindSwitchMap {
    /**
     * Any other RewardType constant keeps the default 0.
     */
    public static final int[] $SwitchMap$app$api$client$data$model$RewardType = new int[RewardType.values().length];

    static {
        $SwitchMap$app$api$client$data$model$RewardType[RewardType.DISCOUNT.ordinal()] = 1;
        $SwitchMap$app$api$client$data$model$RewardType[RewardType.BONUS.ordinal()] = 2;
    }
}
