package ru.syneren.eshop.loyalty;

import ru.syneren.eshop.LoyaltyAuthType;

/* Ordinal lookup table used by switches over the loyalty channel. */
public abstract class ChannelContactMappings {
    /**
     * CLOUD_LOYALTY reads 1 and PHONE reads 2, while any other LoyaltyAuthType reads 0.
     */
    public static final int[] $SwitchMap$ru$syneren$eshop$LoyaltyChannel = new int[LoyaltyAuthType.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$LoyaltyChannel[LoyaltyAuthType.CLOUD_LOYALTY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$LoyaltyChannel[LoyaltyAuthType.PHONE.ordinal()] = 2;
    }
}
