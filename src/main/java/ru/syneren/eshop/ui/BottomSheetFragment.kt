/*
 * Base for bottom-sheet dialogs that share one frame: a common layout with a hide control, into
 * which each subclass's content layout is inflated. onCreateDialog builds the dialog with the
 * theme from getThemeId. onDestroyView calls clearContentViews after the view is gone, so
 * subclasses can drop their view references.
 */
package ru.syneren.eshop.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.ui.utils.view.expandTouchArea as increaseTouchArea

abstract class BottomSheetFragment : BottomSheetDialogFragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.bottom_sheet_fragment, container, false)

        // attachToRoot is true, so the content becomes a child of the container frame and the
        // returned frame is not needed.
        inflater.inflate(contentLayoutId, rootView.findViewById<FrameLayout>(ViewIds.childrenContainer), true)

        // The tap area grows by 15 dp, converted to pixels through the Fragment.dip extension.
        rootView.findViewById<ImageView>(ViewIds.hideBottomSheetView).increaseTouchArea(dip(15))
        rootView.findViewById<ImageView>(ViewIds.hideBottomSheetView).setOnClickListener(BottomSheetClickListener(this));
        return rootView
    }

    abstract fun clearContentViews()

    abstract val contentLayoutId: Int

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), getThemeId())
    }

    open fun getThemeId(): Int {
        return R.style.BottomSheetDialogTheme
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearContentViews()
    }
}
