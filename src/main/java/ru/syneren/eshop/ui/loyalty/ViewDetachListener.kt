/*
 * Passes only the detach of the watched view on to the fragment's onCodeViewDetached; attach is
 * ignored.
 */
package ru.syneren.eshop.ui.loyalty

import android.view.View

class ViewDetachListener(private val fragment: ConfirmCodeFragment) :
        View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View?) {
    }

    override fun onViewDetachedFromWindow(v: View?) {
        fragment.onCodeViewDetached()
    }
}
