/*
 * Formats typing through a decoro mask watcher. Each underscore in the mask is a digit slot, so
 * ten digits fill the number, and the terminated mask accepts nothing past the last slot.
 */
package ru.syneren.eshop.ui.loyalty.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import ru.tinkoff.decoro.MaskImpl
import ru.tinkoff.decoro.parser.UnderscoreDigitSlotsParser
import ru.tinkoff.decoro.watchers.MaskFormatWatcher

/**
 * Поле ввода телефона с маской "+7 (XXX) XXX-XX-XX": полный номер - 18 символов
 */
class PhoneEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        val mask = MaskImpl.createTerminated(UnderscoreDigitSlotsParser().parseSlots(PHONE_MASK))
        // Unfilled slots stay hidden, so the field shows only what has been typed so far.
        mask.setShowingEmptySlots(false)
        MaskFormatWatcher(mask).installOn(this)
    }

    companion object {
        private const val PHONE_MASK = "+7 (___) ___-__-__"
    }
}
