/*
 * Shows board entries as fixed-size horizontal cards in a RecyclerView, with the list diffed by
 * ListAdapter. Each holder sizes its card from the screen width when it is created. bind then
 * loads the image with Glide, sets the card click, and shows the cart button only for catalog
 * entries. Both click lambdas come from the adapter's constructor.
 */
package ru.syneren.eshop.ui.board.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.horizontal_board_item.view.*
import ru.eshop.theox.R
import ru.syneren.eshop.board.ActionType
import ru.syneren.eshop.board.InfoItemWithRelations
import ru.syneren.eshop.ui.ItemDiffCallback
import ru.syneren.eshop.ui.board.list.common.setupBoardItemView

/**
 * The default diff callback treats two entries with equal ids as the same row, so a changed id is
 * shown as a removal plus an insertion.
 */
class HorizontalBoardListAdapter(
        private val isShoppingCartEnabled: Boolean,
        internal val clickListener: (board: InfoItemWithRelations) -> Unit = {},
        internal var onPushcartButtonClick: (InfoItemWithRelations) -> Unit = {},
        diffCallback : DiffUtil.ItemCallback<InfoItemWithRelations> = ItemDiffCallback<InfoItemWithRelations> { oldItem, newItem -> oldItem.id == newItem.id }
) : ListAdapter<InfoItemWithRelations, HorizontalBoardListAdapter.HorizontalBoardItemViewHolder>(diffCallback){



    inner class HorizontalBoardItemViewHolder(override val containerView: View) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        /** The adapter, for the click listeners of this package */
        internal val adapter: HorizontalBoardListAdapter get() = this@HorizontalBoardListAdapter

        /**
         * The card takes 30/36 of the screen width, and its height follows from aspectRatio. For
         * example, a 1080 px screen gives 900 px wide by about 492 px high. toInt truncates both
         * values.
         */
        init {
            val screenWidth = containerView.resources.displayMetrics.widthPixels

            val finalWidth = screenWidth * widthPercent
            val finalHeight = finalWidth / aspectRatio

            // The size is set once per holder and is not recomputed when the holder is rebound.
            containerView.layoutParams = LinearLayout.LayoutParams(finalWidth.toInt(), finalHeight.toInt())
            setupBoardItemView(containerView)
        }

        fun bind(board: InfoItemWithRelations) {

            containerView.boardImage.scaleType = ImageView.ScaleType.CENTER_CROP

            Glide.with(containerView.boardImage)
                .load(board.image)
                .apply(RequestOptions().placeholder(R.drawable.main_placeholder_large).centerCrop())
                .into(containerView.boardImage)

            // Holders are recycled, so every bind replaces the listeners and the visibility left
            // from the previous entry.
            containerView.setOnClickListener { clickListener(board) }

            when(board.actionType) {
                ActionType.CATALOG_ITEM,
                ActionType.CATALOG_ITEMS -> {
                    containerView.pushcartButton.apply {
                        // The button needs both the adapter-wide cart flag and the entry's own
                        // canAddToCart.
                        visibility = if(isShoppingCartEnabled && board.canAddToCart)
                            View.VISIBLE
                        else
                            View.GONE
                        // The lambda reads onPushcartButtonClick when it is clicked, so
                        // reassigning that var also affects rows already bound.
                        setOnClickListener { onPushcartButtonClick(board) }
                    }
                }
                else-> containerView.pushcartButton.visibility = View.GONE
            }
        }
    }

    // Width divided by height of each card.
    val aspectRatio = 1.8292683f
    val widthPercent = 30.0f/36.0f

    override fun onBindViewHolder(holder: HorizontalBoardItemViewHolder, position: Int) = holder.bind(getItem(position))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalBoardItemViewHolder
        = HorizontalBoardItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.horizontal_board_item, parent, false))
}
