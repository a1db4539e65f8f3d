/*
 * DiffUtil callback that takes item identity from the supplied lambda and content equality from
 * equals.
 */
package ru.syneren.eshop.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

class ItemDiffCallback<TItem>(private val isSameItems: (TItem, TItem) -> Boolean): DiffUtil.ItemCallback<TItem>() {
    /**
     * Content comparison uses equals, which for classes without an override is reference identity.
     */
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: TItem, newItem: TItem): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: TItem, newItem: TItem): Boolean {
        return isSameItems(oldItem, newItem)
    }
}
