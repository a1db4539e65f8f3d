/*
 * Shows a list of board sections, each as a titled tile container whose inner RecyclerView holds
 * the section's items. A section's orientation picks a view type, and the view type picks a
 * vertical or horizontal container. Both containers receive the adapter's cart flag and both click
 * callbacks. Binding sets the section name through the shared base holder, then submits the items
 * to the inner list adapter. The horizontal holder also resizes its inner list by how many items
 * it holds.
 */
package ru.syneren.eshop.ui.board.list

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.extensions.LayoutContainer
import ru.syneren.eshop.board.BoardSection
import ru.syneren.eshop.entity.board.InfoItemWithRelations
import ru.syneren.eshop.board.Orientation
import ru.syneren.eshop.ui.ItemDiffCallback
import ru.syneren.eshop.ui.board.list.views.HorizontalTileContainerView
import ru.syneren.eshop.ui.board.list.views.TileContainerView
import ru.syneren.eshop.ui.board.list.views.VerticalTileContainerView

/**
 * The default diff callback is built from SectionIdEquality.sameSectionId, which matches sections
 * by index alone.
 */
class BoardSectionListAdapter(
  private val isShoppingCartEnabled: Boolean,
  private val clickListener: (board: InfoItemWithRelations) -> Unit,
  private val onPushcartButtonClick: (InfoItemWithRelations) -> Unit,
  diffCallback: DiffUtil.ItemCallback<BoardSection> = ItemDiffCallback(SectionIdEquality::sameSectionId)
) : ListAdapter<BoardSection, BoardSectionListAdapter.BaseBoardsViewHolder>(diffCallback) {

  /**
   * Horizontal sections map to view type 1 and vertical ones to 0. onCreateViewHolder depends on
   * these exact numbers, so changing one here means changing it there too.
   */
  override fun getItemViewType(position: Int): Int = when (getItem(position).type) {
    Orientation.HORIZONTAL -> 1
    Orientation.VERTICAL -> 0
  }

  override fun onBindViewHolder(holder: BaseBoardsViewHolder, position: Int) {
    val section = getItem(position)
    when (section.type) {
      Orientation.HORIZONTAL -> holder.bind(section)
      Orientation.VERTICAL -> holder.bind(section)
    }
  }

  /**
   * Only type 0 yields a vertical holder; any other value, including 1, yields a horizontal one.
   */
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseBoardsViewHolder = when (viewType) {
    0 -> VerticalsBoardViewHolder(VerticalTileContainerView(parent.context, isShoppingCartEnabled, clickListener, onPushcartButtonClick))
    else -> HorizontalsBoardViewHolder(HorizontalTileContainerView(parent.context, isShoppingCartEnabled, clickListener, onPushcartButtonClick))
  }

  inner class VerticalsBoardViewHolder(override val containerView: VerticalTileContainerView) : BaseBoardsViewHolder(containerView) {
    /**
     * The name is set first through the base bind, then the section's items go to the inner list.
     * The inner adapter must be a ListAdapter of info items, or the cast throws.
     */
    override fun bind(section: BoardSection) {
      super.bind(section)
      (containerView.recyclerView.adapter as ListAdapter<InfoItemWithRelations, *>)
          .submitList(section.items)
    }

    override val nameView: TileContainerView
      get() = containerView
  }

  inner class HorizontalsBoardViewHolder(override val containerView: HorizontalTileContainerView) : BaseBoardsViewHolder(containerView) {
    override fun bind(section: BoardSection) {
      super.bind(section)
      val recyclerView = containerView.recyclerView
      (containerView.recyclerView.adapter as ListAdapter<InfoItemWithRelations, *>)
          .submitList(section.items)
      // The inner adapter must be a HorizontalBoardListAdapter for this cast to succeed, and the
      // list's parent must be a LinearLayout for the params cast below.
      val itemsCount = (recyclerView.adapter as HorizontalBoardListAdapter)
          .itemCount
      // a single item is centered and only as wide as its content
      val params = recyclerView.layoutParams as LinearLayout.LayoutParams
      // Both gravity and width are set on every bind because holders are recycled; without this, a
      // holder that once showed one item would stay centered and narrow. For example, 1 item gives
      // CENTER_HORIZONTAL and WRAP_CONTENT, while 0 or 3 items give NO_GRAVITY and MATCH_PARENT.
      params.gravity = if(itemsCount == 1) Gravity.CENTER_HORIZONTAL else Gravity.NO_GRAVITY
      params.width = if(itemsCount == 1) LinearLayout.LayoutParams.WRAP_CONTENT else LinearLayout.LayoutParams.MATCH_PARENT
      // Assigning the params back makes the view request a new layout, so the changed width and
      // gravity take effect.
      recyclerView.layoutParams = params
    }
    override val nameView: TileContainerView
      get() = containerView
  }

  /**
   * Both subclasses supply their own container as nameView and call super.bind before they submit
   * items.
   */
  abstract inner class BaseBoardsViewHolder(containerView: TileContainerView) :
    RecyclerView.ViewHolder(containerView), LayoutContainer {
    open fun bind(section: BoardSection) {
      nameView.setNameText(section.name)
    }
    abstract val nameView: TileContainerView
  }

  companion object

}
