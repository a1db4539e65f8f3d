/*
 * A generic RecyclerView list adapter that shows items of any type as text rows and reports taps
 * through onItemClick. ListAdapter diffs each submitted list with the given callback, and format
 * turns each item into its row text. The row whose item equals selectedValue is shown in bold with
 * its select marker visible. Changing the selection leaves the list contents as they are, so the
 * setter rebinds every row itself.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.shopping_cart_order_creation_selector_item.*
import ru.eshop.theox.R

class OrderCreationPropertiesAdapter<T : Any>(
    private val onItemClick: (T) -> Unit,
    private val format: (T) -> CharSequence,
    callback: DiffUtil.ItemCallback<T>
) : ListAdapter<T, OrderCreationPropertiesAdapter<T>.ViewHolder>(callback) {

    /**
     * Each row compares its item with this using ==, so equals decides the match; null leaves
     * every row unselected.
     */
    var selectedValue: T? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.shopping_cart_order_creation_selector_item,
                parent,
                false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun applyBold(view: TextView, bold: Boolean) {
        // Unselected rows are set back to plain sans-serif because a recycled holder may still
        // carry bold from its earlier item.
        view.typeface = if (bold) BOLD_TYPEFACE else Typeface.SANS_SERIF
    }

    companion object {
        /**
         * Created once and shared by every adapter instance, so binding never builds a new
         * Typeface.
         */
        private val BOLD_TYPEFACE = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
    }

    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        fun bind(item: T) {
            // With selectedValue = B and items A, B, C, only B's row becomes bold and shows its
            // marker.
            val isSelected = item == selectedValue
            applyBold(orderItemTextView, isSelected)
            orderItemSelectView.visibility = if (isSelected) View.VISIBLE else View.GONE
            orderItemTextView.text = format(item)
            // The listener is replaced on each bind so that a recycled holder reports its current
            // item, not the earlier one.
            containerView.setOnClickListener { onItemClick(item) }
        }
    }
}
