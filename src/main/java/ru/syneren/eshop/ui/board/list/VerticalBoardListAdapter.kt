/*
 * Shows board banners in a RecyclerView at two card sizes chosen by banner type, then fills each
 * card with an image, a title and a cart button on bind. getItemViewType maps VSQUARE to type 0
 * and the two long types to non-zero types. onCreateViewHolder builds a long-layout holder for
 * every type other than 0, so a holder of one size is never reused for the other. Items are diffed
 * by id.
 */
package ru.syneren.eshop.ui.board.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import kotlinx.android.extensions.LayoutContainer
import kotlinx.android.synthetic.main.vertical_board_item.view.*
import ru.eshop.theox.R
import ru.syneren.eshop.board.ActionType
import ru.syneren.eshop.board.InfoItemWithRelations
import ru.syneren.eshop.board.BannerType
import ru.syneren.eshop.ui.ItemDiffCallback
import ru.syneren.eshop.ui.board.list.common.setupBoardItemView

class VerticalBoardListAdapter(
        private val isShoppingCartEnabled: Boolean,
        private val clickListener: (board: InfoItemWithRelations) -> Unit,
        private val onPushcartButtonClick: (InfoItemWithRelations) -> Unit
) : ListAdapter<InfoItemWithRelations, VerticalBoardListAdapter.VerticalBoardViewHolder>(ItemDiffCallback<InfoItemWithRelations> { oldItem, newItem ->
    oldItem.id == newItem.id
}
) {

    companion object {}

    inner class VerticalBoardViewHolder(override val containerView: View, private val isLongLayout: Boolean) : RecyclerView.ViewHolder(containerView), LayoutContainer {

        init {
            // Long cards take 0.9111111 of the screen width and have an image half as high. Square
            // cards take 6.5/15 of the width and have a square image. On a 1080 px screen that is
            // roughly 984 × 492 px versus 468 × 468 px.
            val itemWidth = containerView.resources.displayMetrics.widthPixels * if(isLongLayout)
                0.9111111f
            else
                (6.5f/15.0f)
            val itemHeight = if(isLongLayout)
                itemWidth/2
            else
                itemWidth


            val paramsWidth = itemWidth.toInt()
            // Only the card width is fixed, and its height wraps the content. The image gets both
            // dimensions explicitly.
            containerView.layoutParams = ViewGroup.LayoutParams(paramsWidth,
                    RecyclerView.LayoutParams.WRAP_CONTENT)

            containerView.boardImage.layoutParams = containerView.boardImage.layoutParams.apply {
                width = paramsWidth
                height = itemHeight.toInt()
            }

            setupBoardItemView(containerView)
        }

        fun bind(board: InfoItemWithRelations) {
            // The !! throws if bannerType is null, so every bound item needs a banner type. Only
            // square banners use the small placeholder.
            val placeholderRes = when(board.bannerType!!) {
                BannerType.VSQUARE -> R.drawable.main_placeholder_small
                BannerType.VLONG -> R.drawable.main_placeholder_large
                BannerType.HLONG -> R.drawable.main_placeholder_large
            }

            containerView.boardImage.scaleType = ImageView.ScaleType.CENTER_CROP

            Glide.with(containerView.boardImage)
                .load(board.image)
                .apply(RequestOptions().placeholder(placeholderRes).centerCrop())
                .into(containerView.boardImage)

            // name must also be non-null. An empty name hides the title view completely.
            val title = board.name!!

            containerView.title.apply {
                if(title.isNotEmpty()) {
                    visibility = View.VISIBLE
                    setText(title)
                } else
                    visibility = View.GONE
            }

            containerView.setOnClickListener { clickListener(board) }

            when(board.actionType) {
                ActionType.CATALOG_ITEM,
                ActionType.CATALOG_ITEMS-> {
                    containerView.pushcartButton.apply {
                        visibility = if(isShoppingCartEnabled && board.canAddToCart)
                            View.VISIBLE
                        else
                            View.GONE
                        setOnClickListener { onPushcartButtonClick(board) }
                    }
                }
                else-> containerView.pushcartButton.visibility = View.GONE
            }
        }
    }

    // Returns the nullable value as stored, without the !! used by binding and getItemViewType.
    fun getItemBannerType(position: Int): BannerType? = getItem(position).bannerType

    override fun onBindViewHolder(holder: VerticalBoardViewHolder, position: Int) = holder.bind(getItem(position))

    // Only whether the value is 0 matters to onCreateViewHolder, which treats every non-zero type
    // as a long layout.
    override fun getItemViewType(position: Int): Int = when(getItem(position).bannerType!!) {
        BannerType.VSQUARE -> 0
        BannerType.VLONG -> 1
        BannerType.HLONG -> 3
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VerticalBoardViewHolder =
        VerticalBoardViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.vertical_board_item, parent, false), viewType != 0)
}
