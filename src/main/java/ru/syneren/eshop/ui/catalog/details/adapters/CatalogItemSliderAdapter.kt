/*
 * Shows product image URLs as slider pages loaded by Glide, with list changes diffed by UrlDiff. A
 * tap on a page reports that page's position to onImageClick.
 */
package ru.syneren.eshop.ui.catalog.details.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import ru.eshop.theox.R

/** Image slider of the product details; a tap on an image opens the gallery at that position. */
class CatalogItemSliderAdapter(
        private val onImageClick: (Int) -> Unit
) : ListAdapter<String, CatalogItemSliderAdapter.ImageViewHolder>(UrlDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder =
            ImageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_item_slider_item, parent, false))

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(url: String) {
            val image = itemView.findViewById<ImageView>(R.id.productImage)
            Glide.with(image).load(url).into(image)
            itemView.setOnClickListener {
                // Reads adapterPosition at tap time rather than the position at bind time, so the
                // index stays right after items move. Taps that come during removal, when the
                // position is NO_POSITION, are skipped.
                if (adapterPosition != RecyclerView.NO_POSITION) onImageClick(adapterPosition)
            }
        }
    }

    /**
     * A URL is its own identity and its own content. Equal strings count as the same item and as
     * unchanged, so only added, removed or moved URLs are rebound.
     */
    private object UrlDiff : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
