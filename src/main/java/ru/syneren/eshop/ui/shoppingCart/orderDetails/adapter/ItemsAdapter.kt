/*
 * Shows a fixed list of order items. setItems replaces the list and redraws every row. Each bound
 * row formats price and quantity through one shared DecimalFormat and loads its image with Glide.
 */
package ru.syneren.eshop.ui.shoppingCart.orderDetails.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.OrderItemEntity

/**
 * The items of an order: image, name, price and quantity; a click opens the item.
 */
class ItemsAdapter(
    private val onItemClick: (OrderItemEntity) -> Unit
) : RecyclerView.Adapter<ItemsAdapter.ViewHolder>() {

    private var items: List<OrderItemEntity> = emptyList()

    /**
     * Replaces the list by reference, without diffing, and rebinds all visible rows, so an empty
     * list clears the view.
     */
    fun setItems(items: List<OrderItemEntity>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_order_details_item, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(item: OrderItemEntity) {
            val context = itemView.context
            // Set on every bind so that a recycled row reports the item it now shows and not an
            // earlier one.
            itemView.setOnClickListener { onItemClick(item) }
            itemView.findViewById<TextView>(R.id.orderItemName).text = item.name
            itemView.findViewById<TextView>(R.id.orderItemPrice).text =
                context.getString(R.string.shoppingCart_itemPrice, FORMAT.format(item.price))
            itemView.findViewById<TextView>(R.id.orderItemQuantity).text =
                context.getString(R.string.shoppingCart_orderItemQuantity, FORMAT.format(item.quantity))
            val imageView = itemView.findViewById<ImageView>(R.id.orderItemImage)
            Glide.with(imageView).load(item.image).into(imageView)
        }
    }

    private companion object {
        /**
         * Prints at most two fraction digits and drops trailing zeros, so 3.0 prints as "3" and
         * 12.50 as "12.5". The integer part is not capped and not grouped: 1234.5 prints as
         * "1234.5".
         */
        val FORMAT = DecimalFormat("##.##")
    }
}
