package ru.syneren.eshop

import ru.eshop.theox.R

/** The custom views' styleable attribute arrays (res/values/g3.xml), as ViewIds stands for the ids. */
object Styleables {
    /** hideUnderline, underlineColor, underlineErrorColor, underlineWidth (TextInputLayoutWithUnderline). */
    val underline: IntArray get() = R.styleable.underline

    /** android:letterSpacing (LetterSpacingCompatTextView). */
    val LetterSpacingCompatTextView: IntArray get() = R.styleable.LetterSpacingCompatTextView

    /** selectorContent: the layout shown in the bottom sheet (SelectorView, res/values/r4c.xml). */
    val SelectorView: IntArray get() = R.styleable.SelectorView
}
