/*
 * Shows channels through ListAdapter, diffing submitted lists with SameIdPredicate. Each row shows
 * a channel's name and value, and its click goes to an ItemClickListener built from the holder and
 * the channel.
 */
package ru.syneren.eshop.ui.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R
import ru.syneren.eshop.feedback.Channel
import ru.syneren.eshop.ui.ItemDiffCallback

/**
 * Список каналов связи экрана обратной связи; нажатие на канал передается в [listener]
 */
class ChannelsAdapter(
    val listener: OnItemClickListener
) : ListAdapter<Channel, ChannelsAdapter.ChannelViewHolder>(ItemDiffCallback(SameIdPredicate)) {

    /**
     * As a fun interface, it can be passed as a lambda.
     */
    fun interface OnItemClickListener {
        fun onItemClick(item: Channel)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChannelViewHolder =
        ChannelViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.feedback_channel_item, parent, false))

    override fun onBindViewHolder(holder: ChannelViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ChannelViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Lets code given only the holder reach the adapter and its listener.
         */
        val adapter: ChannelsAdapter get() = this@ChannelsAdapter

        /**
         * Both text views are looked up once, when the holder is made, not on every bind.
         */
        private val nameView: TextView = view.findViewById(R.id.nameText)
        private val valueView: TextView = view.findViewById(R.id.descriptionText)

        fun bind(item: Channel) {
            nameView.text = item.name
            valueView.text = item.value
            itemView.setOnClickListener(ItemClickListener(this, item))
        }
    }
}
