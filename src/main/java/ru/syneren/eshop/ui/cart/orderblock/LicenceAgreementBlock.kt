/*
 * Renders the licence agreement as one TextView holding the block's text followed by its link
 * title, which opens the link URL.
 */
package ru.syneren.eshop.ui.cart.orderblock

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView
import org.jetbrains.anko.append
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.checkout.delivery.LicenceAgreement
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockViewHolder

class LicenceAgreementBlock(
        dependencies: BlockDependencies
) : BlockViewHolder<LicenceAgreement>(R.layout.shopping_cart_order_creation_block_licence_agreement, dependencies) {

    override fun bind(block: LicenceAgreement, state: OrderBlocksState) {
        super.bind(block, state)

        // Without LinkMovementMethod the URLSpan below would be drawn but would not react to taps.
        itemView.findViewById<TextView>(ViewIds.licenceAgreementView).movementMethod = LinkMovementMethod.getInstance()

        itemView.findViewById<TextView>(ViewIds.licenceAgreementView).also { textView ->
            SpannableStringBuilder().also {
                // The text is rebuilt from scratch on every bind, so a rebound holder never keeps
                // the previous block's text.
                it.append(block.getText())
                // текст ссылки с кликабельным URL
                it.append(block.getLink().title, URLSpan(block.getLink().url))

                textView.text = it
            }
        }

        // The whole TextView also gets an InfoLinkClickListener for this holder and block,
        // replaced on each bind.
        itemView.findViewById<TextView>(ViewIds.licenceAgreementView).setOnClickListener(InfoLinkClickListener(
                this,
                block
        ))
    }
}
