package ru.syneren.eshop.ui

import android.annotation.SuppressLint
import androidx.recyclerview.widget.b0

class ItemDiffCallback<TItem>(private val isSameItems: (TItem, TItem) -> Boolean): b0<TItem>() {
    @SuppressLint("DiffUtilEquals")
    override fun a(oldItem: TItem, newItem: TItem): Boolean {
        return oldItem == newItem
    }

    override fun b(oldItem: TItem, newItem: TItem): Boolean {
        return isSameItems(oldItem, newItem)
    }
}
