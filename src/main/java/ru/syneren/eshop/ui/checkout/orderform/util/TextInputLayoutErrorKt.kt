package ru.syneren.eshop.ui.checkout.orderform.util

import com.google.android.material.textfield.TextInputLayout

// A blank error puts the layout into its error state without showing any message text.
fun TextInputLayout.setErrorShown(isShown: Boolean) {
    // Null turns the error state off again.
    error = if (isShown) " " else null
}
