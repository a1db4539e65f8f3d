/*
 * Click listener bound to one Channel that forwards that item to the item listener of the view
 * holder's adapter.
 */
package ru.syneren.eshop.ui.items

import android.view.View
import ru.syneren.eshop.feedback.Channel

internal class ItemClickListener(
	private val owner: ChannelsAdapter.ChannelViewHolder,
	private val item: Channel
) : View.OnClickListener {
	
	override fun onClick(v: View) {
		owner.adapter.listener.onItemClick(item)
	}
	
}
