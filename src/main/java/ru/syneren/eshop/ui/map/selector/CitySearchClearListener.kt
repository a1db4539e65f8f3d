/*
 * Empties the city search field on click, and the field's text watcher then sends an empty query
 * to the presenter.
 */
package ru.syneren.eshop.ui.map.selector

import android.view.View
import android.widget.EditText
import ru.syneren.eshop.ViewIds

class CitySearchClearListener(
   private val owner: ShopSelectorDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.findViewById<EditText>(ViewIds.searchCityEdit).setText("")
    }

}
