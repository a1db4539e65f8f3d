/*
 * Maps HistoryType constants by ordinal into a table, POSITIVE to 1 and NEGATIVE to 2, with 0 for
 * any other constant.
 */
package ru.syneren.eshop.ui.loyalty.history;

public abstract class FeedbackVoteSwitchMap {

    //<editor-fold desc="FeedbackVote enum switch map">
    public static final int[] $SwitchMap$ru$syneren$eshop$ui$loyaltyCard$feedback$FeedbackVote;

    static {
        // The length follows HistoryType.values(), so the table gains a slot for each new constant
        // without further edits.
        $SwitchMap$ru$syneren$eshop$ui$loyaltyCard$feedback$FeedbackVote =
                new int[HistoryType.values().length];
        $SwitchMap$ru$syneren$eshop$ui$loyaltyCard$feedback$FeedbackVote[
            HistoryType.POSITIVE.ordinal()] = 1;
        $SwitchMap$ru$syneren$eshop$ui$loyaltyCard$feedback$FeedbackVote[
            HistoryType.NEGATIVE.ordinal()] = 2;
    }
    //</editor-fold>
}
