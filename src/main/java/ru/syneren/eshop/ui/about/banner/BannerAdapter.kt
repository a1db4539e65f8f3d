/*
 * Feeds a list of image URLs into a RecyclerView, inflating one about_banner view per URL and
 * handing that position's URL to BannerViewHolder, which loads and sizes it.
 */
package ru.syneren.eshop.ui.about.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R

class BannerAdapter
: RecyclerView.Adapter<BannerViewHolder>() {

    private var imageUrls: List<String> = emptyList()

    // Replaces the list and redraws all rows without diffing; an empty list shows nothing.
    fun setImageUrls(imageUrls: List<String>) {
        this.imageUrls = imageUrls
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BannerViewHolder, position: Int) {
        holder.loadImage(imageUrls[position])
    }

    override fun getItemCount(): Int {
        return imageUrls.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        return BannerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.about_banner, parent, false))
    }
}
