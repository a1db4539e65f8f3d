package ru.syneren.eshop.ui.utils.edittext

import android.widget.EditText
import ru.syneren.eshop.ui.utils.text.EditTextUtils

/** See [EditTextUtils.updateText]. */
fun EditText.updateText(text: String) = EditTextUtils.updateText(this, text)
