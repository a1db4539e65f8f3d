/*
 * Shows the text blocks of the about screen in a RecyclerView. setBlocks replaces the whole list
 * and redraws every row, and each row's holder fills a name view and a description view from one
 * block.
 */
package ru.syneren.eshop.ui.about.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ru.eshop.theox.R
import ru.syneren.eshop.entity.about.About

/**
 * Текстовые блоки экрана "О магазине": заголовок и описание
 */
class AboutBlocksAdapter : RecyclerView.Adapter<AboutBlocksAdapter.BlockViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setBlocks is called.
     */
    private var blocks: List<About.Block> = emptyList()

    fun setBlocks(blocks: List<About.Block>) {
        // notifyDataSetChanged is needed because the list is swapped whole with no diff. Without
        // it the RecyclerView keeps showing the old rows.
        this.blocks = blocks
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = blocks.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockViewHolder =
        BlockViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.about_block_item, parent, false))

    override fun onBindViewHolder(holder: BlockViewHolder, position: Int) {
        holder.bind(blocks[position])
    }

    class BlockViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Both views are looked up once per holder and reused on every bind.
         */
        private val nameView: TextView = view.findViewById(R.id.nameText)
        private val descriptionView: TextView = view.findViewById(R.id.descriptionText)

        fun bind(block: About.Block) {
            nameView.text = block.name
            descriptionView.text = block.description
        }
    }
}
