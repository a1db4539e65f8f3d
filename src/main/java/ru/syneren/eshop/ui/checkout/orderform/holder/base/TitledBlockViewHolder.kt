/*
 * Extends the base holder for blocks with a title and description. It hides either text view when
 * its text is blank and shows it otherwise.
 */
package ru.syneren.eshop.ui.checkout.orderform.holder.base

import android.view.View
import android.widget.TextView
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.checkout.delivery.OrderCreationBlock

abstract class TitledBlockViewHolder<TBlock : OrderCreationBlock>(
        layoutRes : Int,
        dependencies : BlockDependencies
) : BlockViewHolder<TBlock>(layoutRes, dependencies) {

    /**
     * The non-null return type makes this throw when the row has no child with that id.
     */
    fun findChildView(id : Int) : View = itemView.findViewById(id)

    override fun bind(block: TBlock, state: OrderBlocksState) {
        super.bind(block, state)
        // Blank includes whitespace-only text, so a title of "  " hides the view. The text is
        // still assigned afterwards either way.
        findChildView(ViewIds.titleView).apply {
            visibility = if (block.title2.isBlank()) View.GONE else View.VISIBLE
        } as TextView

        (findChildView(ViewIds.titleView) as TextView).text = block.title2

        findChildView(ViewIds.descriptionView).apply {
            visibility = if (block.description2.isBlank()) View.GONE else View.VISIBLE
        } as TextView

        (findChildView(ViewIds.descriptionView) as TextView).text = block.description2
    }
}
