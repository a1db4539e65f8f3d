/*
 * Click listener for a pickup item that clears focus from the fragment's input view and then
 * reports the item to the presenter.
 */
package ru.syneren.eshop.ui.pickup

import android.view.View
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains

internal class ClearFocusClickListener(private val outer: PickupFragment.Holder, private val item: CatalogItemWithRemains) : View.OnClickListener
{
    override fun onClick(v: View)
    {
        // Focus is cleared before the presenter handles the click.
        outer.fragment.inputView.clearFocus()

        outer.fragment.presenter.onItemClick(item)
    }
}
