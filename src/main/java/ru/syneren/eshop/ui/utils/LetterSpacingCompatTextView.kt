/*
 * Gives a TextView letter spacing on every API level. On Lollipop and above every call goes to the
 * platform. Below that, the view keeps the raw text and the spacing value itself and rebuilds the
 * displayed text with a no-break space after each character except the last, each space widened by
 * a ScaleXSpan. getText returns the raw text, so callers never see the inserted spaces.
 */
package ru.syneren.eshop.ui.utils

import android.content.Context
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ScaleXSpan
import android.util.AttributeSet
import android.widget.TextView
import ru.syneren.eshop.Styleables

/**
 * Scale letter spacing TextView.
 * Below API 21 the spacing is simulated with a ScaleXSpan between every letter.
 */
class LetterSpacingCompatTextView : TextView {

    companion object {
        private const val TEXT_MULTIPLIER = 4
    }

    private var letterSpacing = 0f
    private var originalText: CharSequence? = ""

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {

        // Index 0 of the styleable is read as the spacing, defaulting to 0 when absent.
        val a = context.theme.obtainStyledAttributes(attrs, Styleables.LetterSpacingCompatTextView, 0, 0)
        try {
            setLetterSpacing(a.getFloat(0, 0f))
        } finally {
            a.recycle()
        }
    }

    override fun getLetterSpacing(): Float {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            super.getLetterSpacing()
        else letterSpacing
    }

    override fun getText(): CharSequence? {

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            super.getText()
        else originalText
    }

    override fun setLetterSpacing(letterSpacing: Float) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.setLetterSpacing(letterSpacing)
        } else {
            this.letterSpacing = letterSpacing
            applyLetterSpacing()
        }
    }

    override fun setText(text: CharSequence, type: BufferType) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            super.setText(text, type)
        } else {
            originalText = text
            applyLetterSpacing()
        }
    }

    private fun applyLetterSpacing() {

        // A null original text leaves the displayed text as it is.
        val text = originalText ?: return

        val builder = StringBuilder()
        var i = 0
        val len = text.length
        while (i < len) {
            builder.append(text[i].toString())
            if (i + 1 < text.length) {
                // makes for all the other letters spacing
                builder.append("\u00A0")
            }
            i++
        }
        val finalText = SpannableString(builder.toString())
        // Empty or one-character text has no inserted spaces, so it gets no spans.
        if (builder.toString().length > 1) {

            // The inserted spaces sit at odd indices 1, 3, 5…, so stepping by 2 from 1 covers
            // exactly them; a spacing of 0.5 gives each ScaleXSpan(2.0).
            var i = 1
            while (i < builder.toString().length) {
                // sets the spacing. this spacing is the '\u00A0' space I added between all the letters
                finalText.setSpan(
                    ScaleXSpan((letterSpacing * TEXT_MULTIPLIER)),
                    i,
                    i + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                i += 2
            }
        }
        // Calls super directly, because the overridden setText would store the spaced text as
        // originalText and call this method again.
        super.setText(finalText, TextView.BufferType.SPANNABLE)
    }
}
