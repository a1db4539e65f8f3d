/*
 * Shows a list of image URLs as pages, each loaded by Glide into an ImageView. List updates are
 * diffed by ListAdapter through ItemDiffCallback.
 */
package ru.syneren.eshop.ui.boardlist.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import ru.eshop.theox.R
import ru.syneren.eshop.ui.ItemDiffCallback

/** The images of a banner on its details screen, one page each; [onItemClicked] gets the tapped image's URL. */
class BoardSectionListAdapter(
    internal val onItemClicked: (String) -> Unit
) : ListAdapter<String, BoardSectionListAdapter.BoardSectionHolder>(ItemDiffCallback(StringEqualsFunction)) {

    /**
     * submitList diffs the new list against the current one off the main thread and rebinds only
     * the pages that changed.
     */
    fun setItems(items: List<String>) = submitList(items)

    /**
     * The root of the inflated layout must be an ImageView; otherwise the cast fails.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BoardSectionHolder =
        BoardSectionHolder(LayoutInflater.from(parent.context).inflate(R.layout.board_details_slider_item, parent, false) as ImageView)

    override fun onBindViewHolder(holder: BoardSectionHolder, position: Int) = holder.bind(getItem(position))

    inner class BoardSectionHolder(private val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {
        /** The adapter, for the click listener of this package */
        internal val adapter: BoardSectionListAdapter get() = this@BoardSectionListAdapter

        fun bind(url: String) {
            // The placeholder shows until the image loads. centerCrop fills the page and cuts off
            // whatever of the image overflows it.
            Glide.with(imageView)
                .load(url)
                .apply(RequestOptions().placeholder(R.drawable.main_placeholder_large).centerCrop())
                .into(imageView)
            // The listener is set again on each bind, so a recycled page reports the URL it shows
            // now.
            imageView.setOnClickListener { onItemClicked(url) }
        }
    }
}
