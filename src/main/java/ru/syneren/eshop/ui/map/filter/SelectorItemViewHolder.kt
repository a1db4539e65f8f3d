package ru.syneren.eshop.ui.map.filter

import android.graphics.Typeface
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.jetbrains.anko.dip

/** A row of the selector's lists: a city, or a shop's name with its address under it. */
class SelectorItemViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(TextView(parent.context)) {

    val textView: TextView = (itemView as TextView).apply {
        // The row is built in code, not inflated, so it needs its own params to span the list's
        // width.
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setPadding(context.dip(16), context.dip(12), context.dip(16), context.dip(12))
        // In sp, so the text follows the user's font scale.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        typeface = Typeface.DEFAULT
    }
}
