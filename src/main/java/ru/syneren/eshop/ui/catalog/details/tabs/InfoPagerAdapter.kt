/*
 * Shows one tab page per entry of the content list, in list order, each page inflated from one
 * layout that holds a single text view. The holder picks the page text from the entry's runtime
 * type. The list is fixed at construction, so different pages need a new adapter.
 */
package ru.syneren.eshop.ui.catalog.details.tabs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R
import ru.syneren.eshop.catalog.model.CatalogContent
import ru.syneren.eshop.catalog.model.Description
import ru.syneren.eshop.catalog.model.Properties

/** Pages of the product details' tabs: the description text, or the attributes as "name: value" lines. */
class InfoPagerAdapter(
        private val contents: List<CatalogContent>
) : RecyclerView.Adapter<InfoPagerAdapter.PageViewHolder>() {

    override fun getItemCount(): Int = contents.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder =
            PageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.catalog_item_info_page, parent, false))

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(contents[position])
    }

    inner class PageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(content: CatalogContent) {
            // Properties example: items (Color, Red) and (Size, M) give the two lines "Color: Red"
            // and "Size: M". An empty item list, or any other content type, gives an empty page.
            itemView.findViewById<TextView>(R.id.descriptionText).text = when (content) {
                is Description -> content.text
                is Properties -> content.items.joinToString("\n") { "${it.name}: ${it.value}" }
                else -> ""
            }
        }
    }
}
