/*
 * Opens the sort popup anchored to the sort button, whichever view received the click.
 */
package ru.syneren.eshop.ui.catalog.products

import android.view.View
import android.widget.LinearLayout
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.ui.catalog.products.popup.ItemPickerPopup
import ru.syneren.eshop.catalog.model.SortType
import ru.syneren.eshop.ui.dip

@Suppress("PrivatePropertyName", "LocalVariableName")
internal class SortButtonClickListener(
    private val fragment: ProductsFragment,
    private val sortPopup: ItemPickerPopup<SortType>
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The anchor is looked up by id rather than taken from the click; the x offset is 0 and
        // the y offset is the negative of fragment.dip(56).
        sortPopup.showAsDropDown(
            fragment.requireView().findViewById<LinearLayout>(ViewIds.sortButton),
            0,
            - fragment.dip(56)
        )
    }
}
