/*
 * Handles a tap on the next button by removing focus from the code field, hiding the keyboard and
 * then passing the field's current text to the presenter.
 */
package ru.syneren.eshop.ui.loyalty

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.ui.hideKeyboard
import ru.syneren.eshop.ui.utils.EditTextWithError

class ConfirmCodeNextClickListener(private val f: ConfirmCodeFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        f.requireView().findViewById<EditTextWithError>(ViewIds.codeEdit).clearFocus()
        // The one-argument call resolves to the imported hideKeyboard extension, not to the
        // fragment's own no-argument method.
        f.hideKeyboard(f.requireView().findViewById<EditTextWithError>(ViewIds.codeEdit))
        f.codePresenter.submitCode(f.requireView().findViewById<AppCompatEditText>(ViewIds.codeEdit).text.toString())
    }
}
