package ru.syneren.eshop.ui.loyalty

import android.view.View

/**
 * The camera preview changed its size: its transform follows the display rotation again
 */
internal class ViewFinderLayoutListener(private val fragment: BarcodeScanFragment) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // The old and new bounds are not compared, so every call recomputes the transform.
        fragment.updateViewFinderTransform()
    }
}
