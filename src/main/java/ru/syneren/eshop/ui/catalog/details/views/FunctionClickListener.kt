/*
 * Adapts a Kotlin function to Android's click listener interface.
 */
package ru.syneren.eshop.ui.catalog.details.views

import android.view.View

private class FunctionClickListener(private val action: (View) -> Unit): View.OnClickListener {
    override fun onClick(view: View) = action(view)
}
