package ru.syneren.eshop.ui.utils.dialogs

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog

/**
 * Shows [view] as a dialog. [onDismiss] is called when the user closes the dialog (back, a touch outside);
 * the owner then calls [hide], as it does to close the dialog itself.
 */
class EshopDialogManager(
    private val view: View,
    private val onDismiss: () -> Unit
) {
    private var dialog: AppCompatDialog? = null

    fun show() {
        // Showing again while showing does nothing. A view still attached elsewhere is detached
        // first, because setContentView refuses a view that has a parent.
        if (dialog?.isShowing == true) return
        (view.parent as? ViewGroup)?.removeView(view)
        dialog = AppCompatDialog(view.context).apply {
            setContentView(view)
            setCanceledOnTouchOutside(true)
            setOnCancelListener { onDismiss() }
            show()
        }
    }

    fun hide() {
        dialog?.let {
            // The field is cleared first, so a second hide does nothing and the next show creates
            // a new dialog. The view is detached so it can be shown again.
            dialog = null
            it.setOnCancelListener(null)
            it.dismiss()
            (view.parent as? ViewGroup)?.removeView(view)
        }
    }
}
