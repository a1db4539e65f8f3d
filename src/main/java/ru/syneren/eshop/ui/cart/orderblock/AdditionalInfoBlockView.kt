/*
 * Fills the optional comment field of the order form from an AdditionalInfo block and the shared
 * OrderBlocksState. bind shows or hides the field depending on whether the block carries a
 * comment. It marks an error when the state's comment fails validation, and copies the stored text
 * into the editor. It then attaches fresh listeners bound to the current state, so text edits and
 * focus loss report back through the two callbacks.
 */
package ru.syneren.eshop.ui.cart.orderblock

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputEditText
import kotlin.reflect.KProperty
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.delivery.AdditionalInfo
import ru.syneren.eshop.checkout.delivery.OrderBlocksState
import ru.syneren.eshop.ui.checkout.orderform.holder.base.BlockDependencies
import ru.syneren.eshop.ui.checkout.orderform.holder.base.TitledBlockViewHolder
import ru.syneren.eshop.ui.checkout.orderform.util.setErrorShown
import ru.syneren.eshop.ui.utils.TextInputLayoutWithUnderline
import ru.syneren.eshop.ui.utils.edittext.updateText

class AdditionalInfoBlockView(
    dependencies: BlockDependencies,
    internal val onCommentChange: (String) -> Unit,
    internal val onValidatableFieldUsed: (KProperty<*>) -> Unit,
) : TitledBlockViewHolder<AdditionalInfo>(
    layoutRes = R.layout.shopping_cart_order_creation_block_additional_info,
    dependencies = dependencies,
) {

    /**
     * Holds the text watcher attached on the previous bind so it can be detached before the next
     * one, since the holder is rebound with new state objects.
     */
    private var commentWatcher: ReceiverFieldTextWatcher? = null

    override fun bind(block: AdditionalInfo, state: OrderBlocksState) {
        super.bind(block, state)

        val comment = block.comment

        // A recycled holder may have hidden the layout on an earlier bind, so the visible branch
        // sets isVisible back to true explicitly.
        if (comment != null) {
            val commentLayout = containerView.findViewById<TextInputLayoutWithUnderline>(R.id.commentLayout).apply {
                hint = comment.placeholder
                isVisible = true
            }

            commentLayout.setErrorShown(state.isFieldValid(state::comment).not())
            val commentEdit = containerView.findViewById<TextInputEditText>(R.id.commentEdit).apply {
                // Detaching the old watcher first means updateText does not fire it, and watchers
                // do not stack up across binds.
                commentWatcher?.let { removeTextChangedListener(it) }
                updateText(state.comment)

                addTextChangedListener(ReceiverFieldTextWatcher(this@AdditionalInfoBlockView, state, state::comment).also { commentWatcher = it })
                onFocusChangeListener = FocusLossListener(this@AdditionalInfoBlockView, state, state::comment)
            }
        } else {
            containerView.findViewById<TextInputLayoutWithUnderline>(R.id.commentLayout).isGone = true
        }
    }
}
