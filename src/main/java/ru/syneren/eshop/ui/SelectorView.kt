/*
 * Selector panel built on CoordinatorLayout. It inflates a frame layout, optionally fills the
 * content area from an XML attribute, and attaches a hideable BottomSheetBehavior that starts
 * hidden to the root card. setShowed opens or hides the sheet. Close requests from the down arrow
 * are reported through onIsOpenChange, and the behavior callback receives the view for state
 * changes.
 */
package ru.syneren.eshop.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref
import ru.eshop.theox.R
import ru.syneren.eshop.Styleables
import ru.syneren.eshop.ViewIds

open class SelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : CoordinatorLayout(context, attrs, defStyle) {

    var onIsOpenChange: (isOpen: Boolean) -> Unit = {}

    init {
        LayoutInflater.from(context).inflate(R.layout.main_selector, this, true)

        attrs?.let {
            val typedArray = context.obtainStyledAttributes(attrs, Styleables.SelectorView, defStyle, 0)
            // Index 0 of the styleable array holds the content layout; 0 means the attribute was
            // absent, so nothing is inflated.
            val contentViewId = typedArray.getResourceId(0, 0)
            typedArray.recycle()

            if (contentViewId != 0) {
                setContentView(contentViewId)
            }
        }

        // The arrow only reports a close request; it does not hide the sheet itself.
        findViewById<ImageView>(ViewIds.downArrow)
            .setOnClickListener { onIsOpenChange(false) }

        val root = findViewById<CardView>(ViewIds.root)
        val params = (root.layoutParams as CoordinatorLayout.LayoutParams)

        val behavior = BottomSheetBehavior<CardView>()

        // shared with the state callback below
        val isOpen = Ref.BooleanRef()

        with(behavior) {
            // state 5 is the hidden state
            isOpen.element = state != 5
            isHideable = true
            skipCollapsed = true
            state = 5
            peekHeight = 0

            setBottomSheetCallback(BottomSheetOpenCallback(isOpen, this@SelectorView))
        }

        // The behavior takes effect only once the modified params are set back on the root.
        params.behavior = behavior
        root.layoutParams = params
    }

    protected fun setContentView(viewId: Int) {
        LayoutInflater.from(context).inflate(viewId, findViewById<LinearLayout>(ViewIds.contentView), true)
    }

    fun setShowed(showed: Boolean) {
        val root = findViewById<CardView>(ViewIds.root)
        // BottomSheetBehavior.from finds the behavior installed in init through the root's layout
        // params.
        val behavior = BottomSheetBehavior.from(root)
        // 3: expanded, 5: hidden
        behavior.state = if (showed) 3 else 5
    }
}
