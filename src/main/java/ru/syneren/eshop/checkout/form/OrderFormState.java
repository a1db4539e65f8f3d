package ru.syneren.eshop.checkout.form;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.syneren.eshop.checkout.delivery.OrderBlocksState;
import ru.syneren.eshop.checkout.delivery.OrderCreationBlock;

/**
 * View state of the order form (see CheckoutPresenter): the blocks the order creation document configures for the
 * chosen way of receiving, the state of the form's fields, the progress while the form loads and while the order is
 * sent. A Java interface: its implementation (OrderCreationView) overrides the getters and setters, and Kotlin callers
 * use them as the properties blocksState, blocks, isLoading and isSendingOrder.
 */
public interface OrderFormState {

    /**
     * Nullable: callers have to handle a form that has no blocks state.
     */
    void setBlocksState(@Nullable OrderBlocksState state);

    @Nullable
    OrderBlocksState getBlocksState();

    void setSendingOrder(boolean sending);

    boolean isSendingOrder();

    /**
     * Never null; an empty list means the form has no blocks to show.
     */
    void setBlocks(@NotNull List<OrderCreationBlock> blocks);

    @NotNull
    List<OrderCreationBlock> getBlocks();

    /**
     * Loading and sending are separate flags, and each is set on its own.
     */
    boolean isLoading();

    void setLoading(boolean loading);
}
