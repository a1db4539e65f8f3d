/*
 * A click listener for a ReceivingTypesAdapter row that passes only the bound ReceivingField's
 * type, not the whole field, to the adapter's onReceivingTypeSelect.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import android.view.View
import ru.syneren.eshop.checkout.delivery.ReceivingField

class OrderItemClickListener(private val holder: ReceivingTypesAdapter.ViewHolder,
                             private val item: ReceivingField
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.adapter.onReceivingTypeSelect(item.type)
    }
}
