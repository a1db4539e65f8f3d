package ru.syneren.eshop.ui.shoppingCart.util

import com.google.android.material.textfield.TextInputLayout

// A blank error puts the layout into its error state without showing any message text.
fun TextInputLayout.isErrorShowed(isShown: Boolean) {
    // Passing false sets the error to null, which clears the error state.
    error = if (isShown) " " else null
}
