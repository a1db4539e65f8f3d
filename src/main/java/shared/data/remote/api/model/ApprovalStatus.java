package shared.data.remote.api.model;

import app.model.PaymentStatus;

/**
 * The name the decompiled presentation/shoppingCart/ApprovalStatusSwitchMap gives the payment's status, the enum
 * app.model.PaymentStatus (APPROVED ... NONE). Java has no type alias: the members it uses are handed on.
 */
public final class ApprovalStatus {
    /**
     * These are the enum's own instances, so identity comparison with PaymentStatus values holds.
     */
    public static final PaymentStatus APPROVED = PaymentStatus.APPROVED;
    public static final PaymentStatus NONE = PaymentStatus.NONE;

    public static PaymentStatus[] values() {
        return PaymentStatus.values();
    }

    /**
     * Never instantiated: only the static members are used.
     */
    private ApprovalStatus() {
    }
}
