/*
 * Shows a list of shop filters as checkable items. The owner supplies both the checked state and
 * the reaction to a toggle, and ShopFilterCheckListener reads both through this adapter on each
 * click.
 */
package ru.syneren.eshop.ui.shops.filter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.syneren.eshop.favorites.switchmaps.ShopFilter
import ru.syneren.eshop.ui.shops.views.ShopFilterItemView

/**
 * The adapter keeps no checked state of its own: isFilterChecked is asked on every bind.
 */
class ShopFilterAdapter constructor(
        internal val isFilterChecked: (ShopFilter) -> Boolean,
        internal val checkChangeListener: (ShopFilter, Boolean, Int) -> Unit
): RecyclerView.Adapter<ShopFilterViewHolder>()
	   {
	private var shopFilterList:List<ShopFilter> = emptyList()

	val shopFilterListValue:List<ShopFilter> get() = this.shopFilterList

	/**
	 * Replaces the whole list and redraws every item.
	 */
	fun setShopFilterList(shopFilterList:List<ShopFilter>) {
		this.shopFilterList = shopFilterList
		notifyDataSetChanged()
	}

	override fun getItemCount():Int = shopFilterList.size

	/**
	 * There is one listener per holder, and it reads the holder's position at click time, so it
	 * stays right after items move.
	 */
	override fun onCreateViewHolder(parent:ViewGroup, viewType:Int):ShopFilterViewHolder {
		val holder = ShopFilterViewHolder(ShopFilterItemView(parent.context))
		holder.itemView.setOnClickListener(ShopFilterCheckListener(this, holder))
		return holder
	}

	override fun onBindViewHolder(holder:ShopFilterViewHolder, position:Int) {
		(holder.itemView as ShopFilterItemView).apply {
			val filter = shopFilterList[position]
			text = filter.name
			isChecked = isFilterChecked(filter)
		}
	}
}
