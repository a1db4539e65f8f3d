/*
 * Asks the presenter to toggle the selector mode each time the select-city button is clicked.
 */
package ru.syneren.eshop.ui.map.selector

import android.view.View

class SelectCityClickListener(
    private val owner: ShopSelectorDialog
) : View.OnClickListener {

    override fun onClick(view: View?) {
        owner.presenter.toggleSelectorMode()
    }

}
