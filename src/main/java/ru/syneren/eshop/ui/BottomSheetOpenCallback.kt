/*
 * Turns BottomSheetBehavior state changes into open or closed notifications for a SelectorView:
 * STATE_EXPANDED reports true, STATE_HIDDEN reports false, and the shared BooleanRef filters out
 * repeats.
 */
package ru.syneren.eshop.ui

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.jvm.internal.Ref

class BottomSheetOpenCallback(
    private val isOpenRef: Ref.BooleanRef,
    private val selectorView: SelectorView
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> {
                // Checking the flag first means each transition is reported once; other states,
                // such as collapsed or dragging, report nothing.
                if (isOpenRef.element) {
                    selectorView.onIsOpenChange.invoke(false)
                    isOpenRef.element = false
                }
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                if (isOpenRef.element.not()) {
                    selectorView.onIsOpenChange.invoke(true)
                    isOpenRef.element = true
                }
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {

    }

}
