package ru.syneren.eshop.ui.checkout.orderform.holder.base

import android.view.View
import android.widget.TextView
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.OrderCreationBlock

abstract class TitledBlockViewHolder<TBlock : OrderCreationBlock.Titled>(
        layoutId : Int,
        dependencies : BlockDependencies
) : BlockViewHolder<TBlock>(layoutId, dependencies) {

    abstract fun findChildView(id : Int) : View

    override fun bind(block: TBlock, state: OrderBlocksState) {
        super.bind(block, state)
        findChildView(ViewIds.titleView).apply {
            visibility = if (block.title.isBlank()) View.GONE else View.VISIBLE
        } as TextView

        (findChildView(ViewIds.titleView) as TextView).text = block.title

        findChildView(ViewIds.descriptionView).apply {
            visibility = if (block.description.isBlank()) View.GONE else View.VISIBLE
        } as TextView

        (findChildView(ViewIds.descriptionView) as TextView).text = block.description
    }
}
