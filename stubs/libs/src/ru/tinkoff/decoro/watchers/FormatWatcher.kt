// Stand-in for Decoro's ru.tinkoff.decoro.watchers.FormatWatcher and MaskFormatWatcher: keeps a TextView's text formatted by a mask.
package ru.tinkoff.decoro.watchers

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import ru.tinkoff.decoro.MaskImpl

abstract class FormatWatcher : TextWatcher {
    protected abstract val mask: MaskImpl

    private var textView: TextView? = null
    private var selfEdit = false
    private var removedOnlyFixed = false
    private var removedAt = -1

    /** Formats [textView]'s text now and on every change. */
    fun installOn(textView: TextView) {
        this.textView?.removeTextChangedListener(this)
        this.textView = textView
        textView.addTextChangedListener(this)
        val formatted = mask.format(mask.extractInput(textView.text))
        if (formatted != textView.text.toString()) textView.text = formatted
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        if (selfEdit) return
        // Deleting only fixed characters (e.g. a space) deletes the digit before them
        removedOnlyFixed = count > 0 && after == 0 && s.subSequence(start, start + count).none { it.isDigit() }
        removedAt = start
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        if (selfEdit) return
        var digits = mask.extractInput(s)
        if (removedOnlyFixed) {
            val digitsBefore = s.subSequence(0, minOf(removedAt, s.length)).count { it.isDigit() }
            if (digitsBefore > 0) digits = digits.removeRange(digitsBefore - 1, digitsBefore)
        }
        removedOnlyFixed = false
        if (mask.isTerminated && digits.length > mask.inputSize) digits = digits.substring(0, mask.inputSize)
        val formatted = mask.format(digits)
        if (formatted != s.toString()) {
            selfEdit = true
            s.replace(0, s.length, formatted)
            selfEdit = false
        }
    }
}

class MaskFormatWatcher(override val mask: MaskImpl) : FormatWatcher()
