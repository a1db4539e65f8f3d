/*
 * Click handler that asks the view state to deselect the shop.
 */
package ru.syneren.eshop.ui.shops

import android.view.View

internal class SheetToggleListener(val fragment: ShopsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.viewState.deselectShop()
    }

}
