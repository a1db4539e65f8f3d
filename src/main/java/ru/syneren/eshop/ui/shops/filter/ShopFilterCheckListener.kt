/*
 * Toggles a filter item on click. It inverts the current checked state of the filter at the
 * holder's current position and passes it to the adapter's checkChangeListener.
 */
package ru.syneren.eshop.ui.shops.filter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class ShopFilterCheckListener constructor(private val adapter: ShopFilterAdapter, private val holder: ShopFilterViewHolder): View.OnClickListener {

	override fun onClick(v: View) {
		//получаем актуальное положение
		val position:Int = holder.adapterPosition
		// if item position == RecyclerView.NO_POSITION ? do nothing => return
		if (position == RecyclerView.NO_POSITION) return
		// Example: a filter now unchecked is passed on as true.
		val isChecked: Boolean = !adapter.isFilterChecked(adapter.shopFilterListValue[position])
		adapter.checkChangeListener(adapter.shopFilterListValue[position], isChecked, position)
	}

}
