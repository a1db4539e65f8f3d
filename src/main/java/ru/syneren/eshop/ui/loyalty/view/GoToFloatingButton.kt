/*
 * A floating action button that shows a white arrow and, while loading, switches to a white
 * progress drawable whose level animates back and forth while clicks are disabled. The subclass
 * stores the last listener passed to setOnClickListener, so setLoading(false) can restore it after
 * setLoading(true) has removed it.
 */
package ru.syneren.eshop.ui.loyalty.view

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton
import ru.eshop.theox.R

class GoToFloatingButton :
    FloatingActionButton {

    /**
     * Stored copy of the caller's listener, kept even while the listener on the superclass is
     * cleared during loading.
     */
    private var onClickListener: View.OnClickListener? = null

    private var arrowDrawable: Drawable? = null

    private var progressDrawableAnimator: ObjectAnimator? = null

    private var progressDrawable: Drawable? = null

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(
        context,
        attributeSet,
        defStyle
    ) {
        init()
    }

    private fun init() {
        // Wrapping and mutating gives a separate copy, so the white tint does not spread to other
        // users of the same drawable resource.
        arrowDrawable = (ContextCompat.getDrawable(
            context,
            R.drawable.loyalty_next
        ))?.let {
            DrawableCompat.wrap(it).mutate().apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        }
        progressDrawable = (ContextCompat.getDrawable(
            context,
            R.drawable.loyalty_progress
        ))?.let {
            DrawableCompat.wrap(it).mutate().apply {
                DrawableCompat.setTint(this, Color.WHITE)
            }
        }?.let {
            // Animates the drawable level from 0 to 10000 over one second, then back,
            // indefinitely; the animator exists only if the progress drawable loaded.
            progressDrawableAnimator = (ObjectAnimator.ofInt(
                it,
                "level",
                0,
                10000
            ))?.apply {
                duration = 1000
                repeatMode = ValueAnimator.REVERSE
                repeatCount = ValueAnimator.INFINITE
            }
            it
        }
        setImageDrawable(arrowDrawable)
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        onClickListener = listener
        super.setOnClickListener(listener)
    }

    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            setImageDrawable(progressDrawable)
            progressDrawableAnimator?.start()
        } else {
            // Cancelling stops the level animation so that it does not keep running while the
            // arrow is shown.
            progressDrawableAnimator?.cancel()
            setImageDrawable(arrowDrawable)
        }
        // Calls super directly so that clearing the listener during loading does not overwrite the
        // stored onClickListener.
        super.setOnClickListener(if (isLoading) null else onClickListener)
    }

}
