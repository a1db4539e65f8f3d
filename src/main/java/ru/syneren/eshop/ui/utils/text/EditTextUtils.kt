package ru.syneren.eshop.ui.utils.text

import android.widget.EditText

object EditTextUtils {

    /**
     * Shows [text] in [edit] unless it already shows it, so that binding the same value again (the field
     * reports each change back into the state it is bound from) keeps the cursor where the user left it.
     */
    fun updateText(edit: EditText, text: String) {
        // Setting the same text again would move the cursor, so it is skipped.
        if (edit.text?.toString() != text) {
            edit.setText(text)
            // After a real change the cursor goes to the end; a null text counts as length 0.
            edit.setSelection(edit.text?.length ?: 0)
        }
    }
}
