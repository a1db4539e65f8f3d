/*
 * Shows the shops as text rows built by SelectorItemViewHolder. setShops replaces the whole list
 * and redraws every row, and each bind sets a click listener that holds that row's shop.
 */
package ru.syneren.eshop.ui.map.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.favorites.switchmaps.ShopAggregate

/** The shops of the selector (name and address); a tapped shop goes to [onShopClick]. */
class ShopsAdapter(private val onShopClick: (ShopAggregate) -> Unit) : RecyclerView.Adapter<SelectorItemViewHolder>() {

    private var shops: List<ShopAggregate> = emptyList()

    fun setShops(shops: List<ShopAggregate>) {
        this.shops = shops
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = shops.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SelectorItemViewHolder(parent)

    override fun onBindViewHolder(holder: SelectorItemViewHolder, position: Int) {
        val shop = shops[position]
        // A null name or address is dropped rather than printed: a shop with only a name gets one
        // line, and a shop with both gets two.
        holder.textView.text = listOfNotNull(shop.shop.name, shop.shop.address).joinToString("\n")
        holder.itemView.setOnClickListener { onShopClick(shop) }
    }
}
