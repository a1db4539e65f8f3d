/*
 * When the view is tapped, this passes the EndedCatalogItem given at construction to
 * onPropertyRemove on the holder's adapter. A listener kept after a rebind still reports the old
 * item.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import android.view.View
import ru.syneren.eshop.checkout.EndedCatalogItem

class PropertyRemoveClickListener(private val holder: EndedCatalogItemsAdapter.ViewHolder,
                                  private val property: EndedCatalogItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.adapter.onPropertyRemove(property)
    }

}
