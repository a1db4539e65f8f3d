/*
 * Maps ApprovalStatus constants by ordinal to case numbers, APPROVED to 1 and NONE to 2, so a
 * switch can branch on the array entry; unlisted statuses read 0.
 */
package ru.syneren.eshop.presentation.shoppingCart;

import shared.data.remote.api.model.ApprovalStatus;

public abstract class ApprovalStatusSwitchMap {
    public static final int[] $SwitchMap$shared$data$remote$api$model$ApprovalStatus = new int[ApprovalStatus.values().length];

    static {
        $SwitchMap$shared$data$remote$api$model$ApprovalStatus[ApprovalStatus.APPROVED.ordinal()] = 1;
        $SwitchMap$shared$data$remote$api$model$ApprovalStatus[ApprovalStatus.NONE.ordinal()] = 2;
    }
}
