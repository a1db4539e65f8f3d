/*
 * Lists cart banners in a RecyclerView, and setItems swaps the whole list. Each holder binds one
 * CartBanner's item to a title, an image and an optional cart button. Taps on the row go to
 * onBannerClick and taps on the button go to onActionClick. Holders are inner classes, so they
 * reach the adapter's callbacks directly.
 */
package ru.syneren.eshop.ui.catalog.categories.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.eshop.theox.R
import ru.syneren.eshop.board.ActionType
import ru.syneren.eshop.board.CartBanner
import ru.syneren.eshop.board.InfoItemWithRelations

/**
 * Banners of the catalog's root screen: image and title; banners of catalog items (CATALOG_ITEM, CATALOG_ITEMS)
 * whose items can go to the cart have an action button (selected when they are already in the cart), as the board's.
 */
class BannersAdapter(
        internal val onBannerClick: (InfoItemWithRelations) -> Unit,
        internal val onActionClick: (InfoItemWithRelations) -> Unit
) : RecyclerView.Adapter<BannersAdapter.BannerViewHolder>() {

    /**
     * Each CartBanner pairs an item with whether that item is already in the cart.
     */
    private var items: List<CartBanner> = emptyList()

    fun setItems(items: List<CartBanner>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder =
            BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_banner_item, parent, false))

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Exposes the holder's owning adapter to code in this package.
         */
        internal val adapter: BannersAdapter get() = this@BannersAdapter

        fun bind(banner: CartBanner) {
            val item = banner.item
            itemView.setOnClickListener {
                // The position check skips taps that land while the holder is being removed or is
                // not yet laid out.
                if (adapterPosition != RecyclerView.NO_POSITION) onBannerClick(item)
            }
            itemView.findViewById<TextView>(R.id.titleText).apply {
                text = item.title
                // A null or empty title hides the view so it takes no space.
                visibility = if (item.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            val image = itemView.findViewById<ImageView>(R.id.productImage)
            if (!item.image.isNullOrEmpty()) {
                Glide.with(image).load(item.image).into(image)
            } else {
                // Holders are recycled, so clearing the drawable matters. Without it, a banner
                // with no image would show the previous banner's picture.
                image.setImageDrawable(null)
            }
            val pushcartButton = itemView.findViewById<View>(R.id.pushcartButton)
            // Only item banners (CATALOG_ITEM or CATALOG_ITEMS) can show the button, and for them
            // it shows only when canAddToCart is true. isSelected marks an item that is already in
            // the cart. Every other action type hides the button.
            when (item.actionType) {
                ActionType.CATALOG_ITEM,
                ActionType.CATALOG_ITEMS -> pushcartButton.apply {
                    visibility = if (item.canAddToCart) View.VISIBLE else View.GONE
                    isSelected = banner.isContainsInCart
                    setOnClickListener { onActionClick(item) }
                }
                else -> pushcartButton.visibility = View.GONE
            }
        }
    }
}
