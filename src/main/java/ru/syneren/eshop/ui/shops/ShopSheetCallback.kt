/*
 * Deselects the shop in the view state whenever the bottom sheet reaches the hidden state; other
 * states and slide offsets are ignored.
 */
package ru.syneren.eshop.ui.shops

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShopSheetCallback(private val fragment: ShopsFragment) : BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> fragment.viewState.deselectShop()
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }
}
