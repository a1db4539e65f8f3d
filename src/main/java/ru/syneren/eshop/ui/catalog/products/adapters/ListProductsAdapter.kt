/*
 * Binds a list of cart items to product rows in a RecyclerView, each row showing the catalog
 * item's name, formatted price, optional colored badge, description, image and an add-to-cart
 * button. The ListAdapter diffs submitted lists by matching catalog item ids. onBindViewHolder
 * unwraps each CartItem into its catalog item and quantity flag, and ViewHolder.bind fills the row
 * and wires its clicks back to the constructor callbacks. Swipe removal goes through removeAt,
 * which hands the item to swipeRemoveItem.
 */
package ru.syneren.eshop.ui.catalog.products.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import kotlinx.android.extensions.LayoutContainer

import org.jetbrains.anko.dip

import ru.eshop.theox.R
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.checkout.CartItem
import ru.syneren.eshop.ui.ItemDiffCallback
import ru.syneren.eshop.ui.drawable.RoundedColorDrawable
import ru.syneren.eshop.ui.utils.price.PriceFormatter

class ListProductsAdapter(
    private val isShoppingCartEnabled: Boolean,
    internal val onItemClick: (CatalogItemWithRemains) -> Unit,
    internal val onPushcartButtonClick: (CatalogItemWithRemains) -> Unit,
    private val isOnlyOneItemAdd: Boolean,
    private val swipeRemoveItem: (CatalogItemWithRemains) -> Unit
) : ListAdapter<CartItem, ListProductsAdapter.ViewHolder>(ItemDiffCallback<CartItem> { a, b -> a.catalogItem.id == b.catalogItem.id }) {

    // Leaves the adapter's list untouched, so the row at position only changes once a new list is
    // submitted.
    fun removeAt(position: Int) {
        swipeRemoveItem(getItem(position).catalogItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item.catalogItem, item.quantityPositive)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.catalog_product_list_item, parent, false)
        )
    }

    // Inner so bind can reach the adapter's callbacks and flags; rows are recycled, so bind must
    // reset every view it touches.
    inner class ViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {
        /**
         * The !! throws NullPointerException when the holder is created if the layout has no
         * itemForeground view; bind itself does not use it.
         */
        val foregroundLayout: ConstraintLayout = containerView.findViewById<ConstraintLayout>(R.id.itemForeground)!!
        fun bind(
            item: CatalogItemWithRemains,
            isQuantityPositive: Boolean
        ) {
            // Listeners are replaced on every bind so they capture the item now shown, not one
            // from an earlier use of this recycled row.
            containerView.setOnClickListener { onItemClick(item) }

            containerView.findViewById<AppCompatImageButton>(R.id.pushcartButton)
                .setOnClickListener { onPushcartButtonClick(item) }

            containerView.findViewById<TextView>(R.id.nameText).text = item.name
            containerView.findViewById<TextView>(R.id.priceText).text = PriceFormatter.format(
                item.price,
                item.unit,
                item.measure,
                containerView.context
            )

            // Both branches set labelText visibility, so a recycled row that showed a badge hides
            // it when the new item has none.
            if (item.badgeText.isNullOrEmpty().not()) {
                with(containerView.findViewById<TextView>(R.id.labelText)) {
                    visibility = View.VISIBLE
                    text = item.badgeText
                    // badgeColor is used without a leading hash; parseColor throws
                    // IllegalArgumentException if the combined string is not a color it accepts.
                    val badgeColor = android.graphics.Color.parseColor("#${item.badgeColor}")
                    background =
                        RoundedColorDrawable(badgeColor, context.dip(3).toFloat())
                }
            } else {
                containerView.findViewById<TextView>(R.id.labelText).visibility = View.GONE
            }

            containerView.findViewById<TextView>(R.id.descriptionText).text = item.description

            val imageView = containerView.findViewById<ImageView>(R.id.productImage)
            val image = item.image
            if (image != null && image.isNotEmpty()) {
                // Clearing first cancels any load still running for this recycled view, so an
                // earlier item's image cannot arrive after the new one.
                Glide.with(imageView).clear(imageView)
                Glide.with(imageView)
                    .load(image)
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.main_placeholder_large)
                            .fitCenter()
                    )
                    .into(imageView)
            } else {
                // Without this clear, a pending load from the previous item could replace the
                // placeholder set below.
                Glide.with(imageView).clear(imageView)
                imageView.setImageResource(R.drawable.main_placeholder_large)
            }
            val addButton = containerView.findViewById<AppCompatImageButton>(R.id.pushcartButton)

            // True only when isOnlyOneItemAdd and the quantity flag are both true: true and true
            // gives selected, while true and false does not, which also resets recycled rows.
            addButton.isSelected = isOnlyOneItemAdd && isQuantityPositive
            // Shown only for items whose isSelectable is false while the cart is enabled; a
            // selectable item or a disabled cart hides it.
            addButton.visibility =
                if (!item.isSelectable && isShoppingCartEnabled) View.VISIBLE else View.GONE
        }
    }
}
