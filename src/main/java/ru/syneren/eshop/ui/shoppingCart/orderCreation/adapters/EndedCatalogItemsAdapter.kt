/*
 * A ListAdapter whose lists are diffed with PropertyIdComparator.isSameProperty. Each bind fills
 * one row from an EndedCatalogItem and attaches listener objects that receive this holder and the
 * item. Those listeners reach the adapter's callbacks through the holder's adapter property.
 */
package ru.syneren.eshop.ui.shoppingCart.orderCreation.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.text.DecimalFormat
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.EndedCatalogItem
import ru.syneren.eshop.ui.ItemDiffCallback

/**
 * The cart's items that the pickup shop lacks or sells at another price: name, what the shop has, the price (the
 * old one crossed out when it changed) and the quantity to order with the buttons that change it ([onPropertyRemove]
 * takes one step off, [onPropertyChange] adds one); a click on an item ([onPropertySelect]) opens it.
 */
class EndedCatalogItemsAdapter(
    private val canAddOnlyOneItem: Boolean,
    val onPropertySelect: (EndedCatalogItem) -> Unit,
    val onPropertyRemove: (EndedCatalogItem) -> Unit,
    val onPropertyChange: (EndedCatalogItem) -> Unit
) : ListAdapter<EndedCatalogItem, EndedCatalogItemsAdapter.ViewHolder>(
    ItemDiffCallback<EndedCatalogItem>(PropertyIdComparator::isSameProperty)
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_order_creation_ended_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val adapter: EndedCatalogItemsAdapter
            get() = this@EndedCatalogItemsAdapter

        fun bind(item: EndedCatalogItem) {
            val context = itemView.context
            itemView.setOnClickListener(PropertySelectClickListener(this, item))
            itemView.findViewById<TextView>(R.id.endedItemName).text = item.catalogItem.name
            // Any quantity above zero shows what the shop has, for example 2.5 in the remains
            // string; zero or below shows the absent text instead.
            itemView.findViewById<TextView>(R.id.endedItemRemains).text =
                if (item.existQuantity > 0f) context.getString(R.string.shoppingCart_endedItemRemains, FORMAT.format(item.existQuantity))
                else context.getString(R.string.shoppingCart_endedItemAbsent)
            // Prices are compared exactly as floats. An old price of 120 and a new one of 99.9
            // give the changed-price string with both values; equal prices give the plain item
            // price string.
            itemView.findViewById<TextView>(R.id.endedItemPrice).text =
                if (item.oldItemPrice != item.newItemPrice) context.getString(
                    R.string.shoppingCart_endedItemPriceChanged, FORMAT.format(item.oldItemPrice), FORMAT.format(item.newItemPrice)
                ) else context.getString(R.string.shoppingCart_itemPrice, FORMAT.format(item.newItemPrice))
            itemView.findViewById<TextView>(R.id.endedItemQuantity).text = FORMAT.format(item.userQuantity)
            // Hiding both buttons when only one unit may be ordered leaves the quantity text as
            // the only quantity shown.
            val quantityVisibility = if (canAddOnlyOneItem) View.GONE else View.VISIBLE
            itemView.findViewById<View>(R.id.endedItemDecrease).apply {
                visibility = quantityVisibility
                // this@ViewHolder is needed here because inside apply the receiver this is the
                // button view.
                setOnClickListener(PropertyRemoveClickListener(this@ViewHolder, item))
            }
            itemView.findViewById<View>(R.id.endedItemIncrease).apply {
                visibility = quantityVisibility
                setOnClickListener(PropertyChangeClickListener(this@ViewHolder, item))
            }
        }
    }

    private companion object {
        /**
         * One format serves remains, prices and quantity: at most two decimals, no grouping and
         * the separator of the default locale, so 99.999 prints as 100.
         */
        val FORMAT = DecimalFormat("##.##")
    }
}
