package ru.syneren.eshop.loyalty;

import ru.syneren.eshop.LoyaltyChannel;

/* Ordinal lookup table used by switches over the loyalty channel. */
public abstract class ChannelContactMappings {
    public static final int[] $SwitchMap$ru$syneren$eshop$LoyaltyChannel = new int[LoyaltyChannel.values().length];

    static {
        $SwitchMap$ru$syneren$eshop$LoyaltyChannel[LoyaltyChannel.CLOUD_LOYALTY.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$LoyaltyChannel[LoyaltyChannel.PHONE.ordinal()] = 2;
    }
}
