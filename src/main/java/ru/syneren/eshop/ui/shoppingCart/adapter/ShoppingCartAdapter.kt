/*
 * A ListAdapter of cart items that diffs submitted lists by catalog item id and binds them into
 * inflated rows. Each bind sets the text, the quantity buttons and the image, and wires clicks to
 * the constructor callbacks. removeAt passes the item at a position to swipeToDelete.
 */
package ru.syneren.eshop.ui.shoppingCart.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import java.text.DecimalFormat
import kotlinx.android.extensions.LayoutContainer
import ru.eshop.theox.R
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.ui.ItemDiffCallback

/**
 * Items of the shopping cart: image, name, price and quantity with the buttons that change it.
 * A click opens the item, a swipe to the left (see ShoppingCartSwipeCallback) removes it.
 */
class ShoppingCartAdapter(
    val forwardMovedProduct: (CartItem) -> Unit,
    val onAddMoreQuantity: (CartItem) -> Unit,
    val onRemoveQuantity: (CartItem) -> Unit,
    val swipeToDelete: (CartItem) -> Unit,
    private val canAddOnlyOneItem: Boolean
) : ListAdapter<CartItem, ShoppingCartAdapter.ShoppingCartItemHolder>(ItemDiffCallback<CartItem> { a, b -> a.catalogItem.id == b.catalogItem.id }) {

    /** Removes the item at [position] (swiped away). */
    fun removeAt(position: Int) {
        // The position must be valid in the list currently shown, because getItem reads it from
        // there. The row leaves the screen only once a new list without the item is submitted.
        swipeToDelete(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShoppingCartItemHolder =
        ShoppingCartItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.shopping_cart_item, parent, false))

    override fun onBindViewHolder(holder: ShoppingCartItemHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ShoppingCartItemHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        val adapter: ShoppingCartAdapter
            get() = this@ShoppingCartAdapter

        fun bind(item: CartItem) {
            val catalogItem = item.catalogItem
            containerView.setOnClickListener { forwardMovedProduct(item) }
            containerView.findViewById<TextView>(R.id.nameText).text = catalogItem.name
            containerView.findViewById<TextView>(R.id.priceText).text =
                containerView.context.getString(R.string.shoppingCart_itemPrice, PRICE_FORMAT.format(catalogItem.price))
            containerView.findViewById<TextView>(R.id.quantityText).text = QUANTITY_FORMAT.format(item.quantity)

            // When only one unit may be ordered, both quantity buttons are hidden; their listeners
            // are still set, but GONE views cannot be tapped.
            val quantityVisibility = if (canAddOnlyOneItem) View.GONE else View.VISIBLE
            containerView.findViewById<View>(R.id.decreaseButton).apply {
                visibility = quantityVisibility
                setOnClickListener { onRemoveQuantity(item) }
            }
            containerView.findViewById<View>(R.id.increaseButton).apply {
                visibility = quantityVisibility
                setOnClickListener { onAddMoreQuantity(item) }
            }

            val imageView = containerView.findViewById<ImageView>(R.id.productImage)
            val image = catalogItem.image
            if (!image.isNullOrEmpty()) {
                Glide.with(imageView).load(image).into(imageView)
            } else {
                // Clearing cancels any load still pending from an earlier bind of this recycled
                // view, so an old picture cannot arrive after the view is emptied.
                Glide.with(imageView).clear(imageView)
                imageView.setImageDrawable(null)
            }
        }
    }

    private companion object {
        /**
         * Shared by all rows. The quantity keeps up to three decimals, so 1.5 prints as 1.5 and
         * 2.0 as 2.
         */
        val PRICE_FORMAT = DecimalFormat("##.##")
        val QUANTITY_FORMAT = DecimalFormat("#.###")
    }
}
