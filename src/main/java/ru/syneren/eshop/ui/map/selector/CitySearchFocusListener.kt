/*
 * Hides the soft keyboard, using the view's window token, when the city search field loses focus;
 * gaining focus does nothing, and a missing input service is skipped.
 */
package ru.syneren.eshop.ui.map.selector

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat

class CitySearchFocusListener(
    private val owner: ShopSelectorDialog
) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            // hide keyboard
            ContextCompat.getSystemService(owner.context, InputMethodManager::class.java)
                ?.hideSoftInputFromWindow(view!!.windowToken, 0)
        }
    }
}
