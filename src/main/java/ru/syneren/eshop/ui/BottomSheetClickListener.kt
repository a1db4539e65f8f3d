/*
 * Click listener that dismisses the bottom sheet fragment it holds.
 */
package ru.syneren.eshop.ui

import android.view.View

internal class BottomSheetClickListener(val fragment: BottomSheetFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.dismiss()
    }
}
