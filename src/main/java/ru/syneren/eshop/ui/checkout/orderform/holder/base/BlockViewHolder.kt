/*
 * Base row holder for order-form blocks. It inflates its layout from the parent's context into the
 * parent without attaching it, and exposes the row as the LayoutContainer view. Each bind hands
 * the block and state to the validator callback.
 */
package ru.syneren.eshop.ui.checkout.orderform.holder.base

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.OrderCreationBlock2

abstract class BlockViewHolder<TBlock : OrderCreationBlock2>(
        layoutRes : Int,
        private val dependencies : BlockDependencies
) : RecyclerView.ViewHolder(LayoutInflater.from(dependencies.parentView.context).inflate(layoutRes, dependencies.parentView, false)), LayoutContainer {

    override val containerView: View
        get() = itemView

    open fun bind(block : TBlock, state: OrderBlocksState) {
        // Subclasses that override bind call super first so the callback still receives the block
        // with the state it was drawn from.
        dependencies.callback.putState(block, state)
    }
}
