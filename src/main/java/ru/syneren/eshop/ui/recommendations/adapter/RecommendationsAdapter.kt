/*
 * Binds recommended products to inflated card views. setItems keeps the list, and each bind fills
 * in the name, the formatted price and the image. Each bind also attaches listener objects that
 * get the holder and the product. The holder's adapter property and the two alias properties
 * expose the callbacks to those listeners.
 */
package ru.syneren.eshop.ui.recommendations.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.eshop.theox.R
import ru.syneren.eshop.ViewIds
import ru.syneren.eshop.catalog.model.CatalogItemWithRemains
import ru.syneren.eshop.ui.utils.price.PriceFormatter

/**
 * Cards of the recommended products (a horizontal list): a tap on the card opens the product
 * ([onRecommendationClick]), the cart button adds it to the cart ([onAddToCartClick]).
 */
class RecommendationsAdapter(
    internal val onRecommendationClick: (CatalogItemWithRemains) -> Unit,
    internal val onAddToCartClick: (CatalogItemWithRemains) -> Unit
) : RecyclerView.Adapter<RecommendationsAdapter.ViewHolder>() {

    private var items: List<CatalogItemWithRemains> = emptyList()

    /** The cart button's action under the name the click listeners use */
    internal val onIncreaseQuantityListener: (CatalogItemWithRemains) -> Unit get() = onAddToCartClick

    /** The card's action (the product opens) under the name the click listeners use */
    internal val onOrderChangeListener: (CatalogItemWithRemains) -> Unit get() = onRecommendationClick

    fun setItems(newItems: List<CatalogItemWithRemains>) {
        // The size check comes first, so items[it] is never read past the end; all stops at the
        // first position where ProductIdComparator fails.
        val same = newItems.size == items.size && newItems.indices.all { ProductIdComparator(newItems[it], items[it]) }
        items = newItems
        // Products that pass the comparison in the same order keep their rows and are only
        // rebound; any other change redraws the whole list. Two empty lists count as the same and
        // notify a range of zero.
        if (!same) notifyDataSetChanged() else notifyItemRangeChanged(0, items.size)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.recommendations_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Gives the click listeners, which receive only this holder, access to the outer adapter's
         * callbacks.
         */
        val adapter: RecommendationsAdapter get() = this@RecommendationsAdapter

        fun bind(item: CatalogItemWithRemains) {
            itemView.setOnClickListener(ReduceQuantityClickListener(this, item))
            itemView.findViewById<View>(ViewIds.pushcartButton).setOnClickListener(IncreaseQuantityClickListener(this, item))
            itemView.findViewById<TextView>(ViewIds.nameText).text = item.name
            itemView.findViewById<TextView>(ViewIds.priceText).text =
                PriceFormatter.format(item.price, item.unit, item.measure, itemView.context)
            val imageView = itemView.findViewById<ImageView>(ViewIds.productImage)
            val image = item.image
            // With an image, Glide shows the placeholder until the load finishes and then fits the
            // picture inside the view; a null or empty image sets the placeholder resource
            // directly.
            if (!image.isNullOrEmpty()) {
                Glide.with(imageView).load(image)
                    .apply(RequestOptions().placeholder(R.drawable.main_placeholder_large).fitCenter())
                    .into(imageView)
            } else {
                imageView.setImageResource(R.drawable.main_placeholder_large)
            }
        }
    }
}
