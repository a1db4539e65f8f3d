/*
 * Hides the soft keyboard using the given view's window token, or else the token of the activity's
 * focused view.
 */
package ru.syneren.eshop.ui

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

fun Fragment.hideKeyboard(view: View? = null) {
    requireActivity().hideKeyboard(view)
}

/**
 * With a null view the receiver is cast to Activity, so any other Context throws
 * ClassCastException. With no focused view nothing is hidden.
 */
fun Context.hideKeyboard(view: View?) {
    val windowToken = if (view != null) view.windowToken
        else (this as Activity).currentFocus?.windowToken
    if (windowToken != null) {
        ContextCompat.getSystemService(this, InputMethodManager::class.java)
            ?.hideSoftInputFromWindow(windowToken, 0)
    }
}
