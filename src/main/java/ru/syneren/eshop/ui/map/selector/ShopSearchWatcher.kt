/*
 * Sends every edit of the shop search text to the presenter as a shop query, with null text sent
 * as an empty string; the before and after callbacks do nothing.
 */
package ru.syneren.eshop.ui.map.selector

import android.text.Editable
import android.text.TextWatcher

class ShopSearchWatcher(
    private val owner: ShopSelectorDialog
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {

    }

    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val query = text?.toString() ?: ""
        owner.presenter.setShopQuery(query)
    }

}
