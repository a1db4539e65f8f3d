/*
 * Shows a list of values as a tappable popup card, with one text row per item rendered through
 * format. A tap passes the row's index and item to the current selection listener and then
 * dismisses the popup. The listener starts as a shared no-op and can be swapped any time before a
 * tap, because each click reads the field only when it fires.
 */
package ru.syneren.eshop.ui.catalog.products.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

import androidx.cardview.widget.CardView

import org.jetbrains.anko.dip
import org.jetbrains.anko.padding

class ItemPickerPopup<T>(
    context: Context,
    width: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    height: Int = ViewGroup.LayoutParams.WRAP_CONTENT,
    items: List<T>,
    format: (T) -> String
) : PopupWindow(width, height) {
    /**
     * The no-op takes Any?, which fits (Int, T) -> Unit because function parameters are
     * contravariant.
     */
    private var selectionListener: (Int, T) -> Unit = NoOpSelectListener.NO_OP
    init {
        setBackgroundDrawable(ColorDrawable())
        setOutsideTouchable(true)

        val rootView = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL

            items.forEachIndexed { index, item ->
                addView(
                    TextView(context).apply {
                        text = format(item)
                        setTextColor(android.graphics.Color.BLACK)
                        textSize = 16f
                        padding = dip(16)
                        setOnClickListener {
                            selectionListener(index, item)
                            dismiss()
                        }
                    }
                )
            }
        }

        val cardView = CardView(context).apply {
            setPadding(0, 0, 0, 0)
            setContentPadding(0, dip(8), 0, dip(8))
            addView(rootView)
        }

        val root = FrameLayout(context).apply {
            padding = dip(8)
            // With clipToPadding off and 8dp of padding, the card's shadow has room to draw inside
            // the popup.
            clipToPadding = false
            addView(cardView)
        }

        contentView = root
        isFocusable = true
    }

    fun setOnItemSelectedListener(listener: (Int, T) -> Unit) {
        selectionListener = listener
    }
}
